package com.melvetix.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.R
import melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment
import melvetix.android.nav.NavigationRequest
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

/** Flagging a review on the dispensary's Reviews tab: confirmed in the dialog, it reaches the stand-in. Its own JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryReviewFlagTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private val dispensaries get() = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(DispensaryApiClient::class.java)

    private fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun aConfirmedFlagReachesTheStandIn() {
        SignIn.fromOnboarding()
        fun flagged() = dispensaries.getReviews("green-harbor", 50, 0).blockingFirst().first { it.id == 401L }.isFlaggedByCurrentUser
        val (_, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        val tab = DispensaryPage.tab<DispensaryReviewsTabFragment>(page, DispensaryPage.tabTitle.getValue("reviews"))
        val review = { views(tab.requireView()).firstOrNull { v -> v.findViewById<View>(R.id.review_report_button) != null &&
            v.parent is RecyclerView && Screen.texts(v).any { it.startsWith("Friendly staff") } } }
        Screen.settle { review() != null }
        assertTrue(!flagged())
        review()!!.findViewById<View>(R.id.review_report_button).performClick()
        Screen.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        Screen.settle { flagged() }
        assertTrue(flagged())
    }
}
