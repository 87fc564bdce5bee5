/*
 * Signs demo-fern in, saves strain 602 and follows dispensary 1 through the UserViewModel, then
 * opens MyAccountActivity and checks that both names show. The test waits until UserApiClient
 * reads both back from the backend before it builds the screen, so the tabs load data that is
 * already saved.
 */
package com.melvetix.android

import com.melvetix.android.StrainScreens.app
import com.melvetix.android.StrainScreens.waitFor
import com.melvetix.android.navigation.MyAccountDestination
import melvetix.android.account.MyAccountActivity
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.user.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/** The MID tabbed My Account screen: its two tabs list what the signed-in user saved and follows. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTabsTest {
    /**
     * Backend.start runs once for the class, before its test.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun theTabsListTheSavedStrainAndTheFollowedDispensary() {
        SignIn.fromOnboarding("demo-fern")
        val scope = Toothpick.openScope(app)
        scope.getInstance(UserViewModel::class.java).run { toggleFavoriteStrain(602); followDispensary(1) }
        val client = scope.getInstance(UserApiClient::class.java)
        // Each call of held fetches the lists again: the names of the saved strains first (page 0,
        // size 20), then the names of the followed dispensaries, so the expected order is strain,
        // then dispensary.
        val held = { client.getFavoriteStrains(0, 20).blockingGet().data.map { it.name } + client.getFollowedDispensaries(0, 20).blockingGet().data.map { it.name } }
        // Polls until the backend returns both saves, because they may not have landed when the
        // view model's calls return.
        Screen.settle { held() == listOf("Quiet Pine", "Green Harbor") }
        assertEquals(listOf("Quiet Pine", "Green Harbor"), held())

        val screen = Robolectric.buildActivity(MyAccountActivity::class.java, MyAccountDestination(app).intent).setup().get()
        // The pager keeps both tabs' pages: the saved strain's row and the followed dispensary's card.
        waitFor(screen, "Quiet Pine")
        waitFor(screen, "Green Harbor")
    }
}
