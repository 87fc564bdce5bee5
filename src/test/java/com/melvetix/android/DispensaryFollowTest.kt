/*
 * Checks that following green-harbor while signed in is stored by the backend and that a second
 * tap removes it. The test records the starting follow state from the first 50 favourite
 * dispensaries fetched through MelvetixApiClient. It then expects each tap to flip that state, so
 * it passes whichever state the account starts in.
 */
package com.melvetix.android

import kotlinx.coroutines.runBlocking
import melvetix.android.dispensary.R
import melvetix.android.nav.NavigationRequest
import melvetix.mobile.networking.clients.MelvetixApiClient
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick

/** Follow on the page's header, signed in: the stand-in keeps the follow, and a second tap drops it. */
@RunWith(RobolectricTestRunner::class)
class DispensaryFollowTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun followingIsKeptByTheStandInAndUnfollowingDropsIt() {
        SignIn.fromOnboarding()
        val app = RuntimeEnvironment.getApplication()
        val api = Toothpick.openScope(app).getInstance(MelvetixApiClient::class.java)
        // runBlocking runs the API call to completion on the test thread; a follow beyond the
        // first 50 favourites would read as not followed.
        fun followed() = runBlocking { api.getFavoriteDispensaries(50, 0) }.dispensaries.any { it.slug == "green-harbor" }
        val was = followed()
        val (main, _) = DispensaryPage.open(NavigationRequest.Dispensary("green-harbor"))
        // Matches either label, so the same predicate finds the button before and after the state
        // changes.
        val button = { t: String -> t == app.getString(R.string.label_follow) || t == app.getString(R.string.label_following) }
        Screen.settle { DispensaryPage.texts(main).any(button) }
        DispensaryPage.tap(main, button)
        Screen.settle { followed() != was }
        assertEquals(!was, followed())
        DispensaryPage.tap(main, button)
        Screen.settle { followed() == was }
        assertEquals(was, followed())
    }
}
