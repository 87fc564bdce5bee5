/*
 * Checks that a review saved on the edit-review screen reaches the backend. The test signs in,
 * starts DispensaryEditReviewActivity with the intent built by ComposeDispensaryReviewDestination
 * and fills in the quality and service ratings, the text and the shop-again box. It reads the
 * presenter's private store by reflection and polls its state, because the form's changes arrive
 * there asynchronously. A first save, made without an atmosphere rating, must show only that
 * field's error. The second save is then checked by fetching the dispensary's reviews through the
 * app's DispensaryApiClient.
 */
package com.melvetix.android

import android.view.View
import android.widget.CheckBox
import com.melvetix.android.navigation.ComposeDispensaryReviewDestination
import com.google.android.material.textfield.TextInputEditText
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.ui.BetterRatingBar
import melvetix.android.dispensary.review.DispensaryEditReviewActivity
import melvetix.android.dispensary.review.DispensaryEditReviewPresenter
import melvetix.android.dispensary.review.store.DispensaryReviewStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** The MID edit-review screen, started through its destination: a review saved there reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DispensaryEditReviewTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun aSavedReviewReachesTheStandIn() {
        SignIn.fromOnboarding()
        // Pauses Robolectric's shadow Choreographer before the activity is built, so frame
        // callbacks do not run on their own as soon as they are posted.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val intent = ComposeDispensaryReviewDestination(app, "green-harbor").intent
        val screen = Robolectric.buildActivity(DispensaryEditReviewActivity::class.java, intent).setup().get()
        screen.findViewById<BetterRatingBar>(R.id.quality_rating).rating = 4f
        screen.findViewById<BetterRatingBar>(R.id.service_rating).rating = 5f
        screen.findViewById<TextInputEditText>(R.id.review_input).setText("Edited on the old form.")
        screen.findViewById<CheckBox>(R.id.shop_again).isChecked = true
        // The form's changes reach the presenter's store on a background thread: wait for them.
        val store = DispensaryEditReviewPresenter::class.java.getDeclaredField("store")
            .apply { isAccessible = true }.get(screen.presenter) as DispensaryReviewStore
        // Waits on the last values set, the service rating and the checkbox; the store holds
        // ratings as Double, so 5f arrives as 5.0.
        Screen.settle { store.state.dispensaryReview.run { serviceRating == 5.0 && wouldShopAgain } }
        // No atmosphere rating yet: the save is refused and that field's error shows.
        screen.findViewById<View>(R.id.save_button).performClick()
        // Both conditions are needed: the atmosphere error is shown while the already-rated
        // quality field has no error.
        Screen.settle { screen.findViewById<View>(R.id.atmosphere_rating_error).visibility == View.VISIBLE &&
            screen.findViewById<View>(R.id.quality_rating_error).visibility == View.GONE }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.atmosphere_rating_error).visibility)
        screen.findViewById<BetterRatingBar>(R.id.atmosphere_rating).rating = 3f
        Screen.settle { store.state.dispensaryReview.atmosphereRating == 3.0 }
        screen.findViewById<View>(R.id.save_button).performClick()
        val dispensaries = Toothpick.openScope(app).getInstance(DispensaryApiClient::class.java)
        // Only the first page of 50 reviews at offset 0 is searched, matched by exact text; this
        // returns null if the review is not among them.
        fun saved() = dispensaries.getReviews("green-harbor", 50, 0).blockingFirst().firstOrNull { it.text == "Edited on the old form." }
        Screen.settle { saved() != null }
        // The three ratings are 4, 5 and 3, so the mean is (4 + 5 + 3) / 3 = 4; the !! throws if
        // settling ended without the review appearing.
        val review = saved()!!
        // The stand-in rates a review by the mean of its three ratings.
        assertEquals(4f, review.rating)
        assertTrue(review.wouldShopAgain)
    }
}
