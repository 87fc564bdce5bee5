package com.melvetix.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.R
import melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick

/** The page's Reviews tab: the stand-in's reviews, and a helpful vote that the stand-in counts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryReviewsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private val dispensaries get() = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(DispensaryApiClient::class.java)

    private fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun theReviewsTabListsTheReviewsAndAHelpfulVoteReachesTheStandIn() {
        SignIn.fromOnboarding()
        fun upvotes() = dispensaries.getReviews("green-harbor", 50, 0).blockingFirst().first { it.id == 401L }.upvotesCount
        val before = upvotes()
        val (main, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        val tab = DispensaryPage.tab<DispensaryReviewsTabFragment>(page, DispensaryPage.tabTitle.getValue("reviews"))
        val review = { views(tab.requireView()).firstOrNull { v -> v.findViewById<View>(R.id.helpful_button_layout) != null &&
            v.parent is RecyclerView && Screen.texts(v).any { it.startsWith("Friendly staff") } } }
        Screen.settle { review() != null }
        assertTrue(DispensaryPage.texts(main).toString(), DispensaryPage.texts(main).any { it.startsWith("Good selection, small parking lot.") })
        review()!!.findViewById<View>(R.id.helpful_button_layout).performClick()
        Screen.settle { upvotes() != before }
        assertEquals(1, Math.abs(upvotes() - before))
    }
}
