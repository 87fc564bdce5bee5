package com.melvetix.android

import android.view.View
import com.melvetix.android.activities.home.MainActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import toothpick.Toothpick

private val dispensaries get() = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(DispensaryApiClient::class.java)

private fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** Signed in, opens Green Harbor's Reviews tab and waits for the "Friendly staff" review's card (the one with [button]). */
private fun friendlyStaffCard(button: Int): Pair<MainActivity, () -> View?> {
    SignIn.fromOnboarding()
    val (main, page) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
    val tab = DispensaryPage.tab<DispensaryReviewsTabFragment>(page, DispensaryPage.tabTitle.getValue("reviews"))
    val review = { views(tab.requireView()).firstOrNull { v -> v.findViewById<View>(button) != null &&
        v.parent is RecyclerView && Screen.texts(v).any { it.startsWith("Friendly staff") } } }
    Screen.settle { review() != null }
    return main to review
}

/** The page's Reviews tab: the stand-in's reviews with their stars, and a helpful vote that the stand-in counts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryReviewsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun theReviewsTabListsTheReviewsAndAHelpfulVoteReachesTheStandIn() {
        fun upvotes() = dispensaries.getReviews("green-harbor", 50, 0).blockingFirst().first { it.id == 401L }.upvotesCount
        val (main, review) = friendlyStaffCard(R.id.helpful_button_layout)
        val before = upvotes()
        // One rating, and none of the older item's rating bars or vote buttons that nothing binds.
        assertEquals(1, views(review()!!).count { it is android.widget.RatingBar || it is android.widget.Button })
        // The review's text is in arrow mode: no empty read-more row under it.
        val readMore = review()!!.findViewById<View>(R.id.read_more_button_layout)
        assertTrue("read-more row shown, ${readMore.height}px high", !readMore.isShown)
        assertTrue(DispensaryPage.texts(main).toString(), DispensaryPage.texts(main).any { it.startsWith("Good selection, small parking lot.") })
        // The 4.0 review's stars as drawn: four filled alike, the fifth another (appcompat's default drew five alike).
        val bar = views(main.window.decorView).first { it.parent is RecyclerView && Screen.texts(it).any { t -> t.startsWith("Good selection") } }
            .findViewById<android.widget.RatingBar>(R.id.review_rating)
        val centres = Screen.starCentres(bar)
        assertEquals(centres.map(Integer::toHexString).toString(), listOf(true, true, true, true, false), centres.map { it == centres[0] })
        // A finger on the visible "Helpful" word: the tap goes to the nearest clickable view around it.
        val word = review()!!.findViewById<android.widget.TextView>(R.id.review_helpful_button)
        assertTrue(word.isShown && word.text == RuntimeEnvironment.getApplication().getString(R.string.review_card_helpful))
        Screen.tapAround(word)
        Screen.settle { upvotes() != before }
        assertEquals(1, Math.abs(upvotes() - before))
    }
}

/** Flagging a review on the Reviews tab: confirmed in the dialog, it reaches the stand-in. Its own class, so its own JVM. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryReviewFlagTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun aConfirmedFlagReachesTheStandIn() {
        fun flagged() = dispensaries.getReviews("green-harbor", 50, 0).blockingFirst().first { it.id == 401L }.isFlaggedByCurrentUser
        val (_, review) = friendlyStaffCard(R.id.review_report_button)
        assertTrue(!flagged())
        review()!!.findViewById<View>(R.id.review_report_button).performClick()
        Screen.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.button1).performClick()
        Screen.settle { flagged() }
        assertTrue(flagged())
    }
}
