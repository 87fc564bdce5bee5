package com.melvetix.android

import androidx.navigation.fragment.NavHostFragment
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.activities.home.NavGraphActivity
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.dispensary.review.WriteDispensaryReviewFragment
import melvetix.android.dispensary.reviews.DispensaryReviewsTabFragment
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import toothpick.Toothpick

/** A dispensary review written on its screen (ratings, text) reaches the stand-in and shows in the page's Reviews tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DispensaryWriteReviewTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun aWrittenReviewIsListedInTheReviewsTab() {
        SignIn.fromOnboarding()
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        generateSequence { shadowOf(main).nextStartedActivity }.count()
        Toothpick.openScope(main).getInstance(Navigator::class.java)
            .navigateTo(NavigationRequest.WriteDispensaryReview("green-harbor", "Green Harbor", "", "Portland", "OR"))
        val screen = Robolectric.buildActivity(NavGraphActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        Screen.settle { "Quality" in DispensaryPage.texts(screen) }
        val host = screen.supportFragmentManager.fragments.first() as NavHostFragment
        val model = (host.childFragmentManager.fragments.first() as WriteDispensaryReviewFragment).viewModel
        model.setQualityRating(4); model.setServiceRating(5); model.setAtmosphereRating(3)
        model.setText("Quick pickup and a calm room.")
        model.submit()
        val dispensaries = Toothpick.openScope(RuntimeEnvironment.getApplication()).getInstance(DispensaryApiClient::class.java)
        Screen.settle { dispensaries.getReviews("green-harbor", 50, 0).blockingFirst().any { it.text == "Quick pickup and a calm room." } }
        assertEquals(null, model.submitError.value)
        screen.finish()
        Toothpick.openScope(main).getInstance(Navigator::class.java).navigateTo(NavigationRequest.Dispensary("green-harbor", tab = "reviews"))
        val page = DispensaryPage.shown(main)
        DispensaryPage.tab<DispensaryReviewsTabFragment>(page, DispensaryPage.tabTitle.getValue("reviews"))
        Screen.settle { DispensaryPage.texts(main).any { it.startsWith("Quick pickup and a calm room.") } }
        assertTrue(DispensaryPage.texts(main).toString(), DispensaryPage.texts(main).any { it.startsWith("Quick pickup and a calm room.") })
    }
}
