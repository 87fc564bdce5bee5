/*
 * Launches the app under Robolectric the way a launcher would and checks its main screen against
 * the server that Backend.start serves. Each test calls launch, which pauses the Choreographer,
 * checks the application class and that the launcher intent resolves to MainActivity, then builds
 * and sets up that activity.
 */
package com.melvetix.android

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.context.MelvetixApplication
import melvetix.android.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * Backend.start runs once before any test in the class, so the melvetix.backend system
     * property holds the server's URL before the app is built.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    /** Starts what the launcher intent resolves to, as the host does; frames come as Screen.settle moves the clock. */
    private fun launch(): MainActivity {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MelvetixApplication)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // A failure here means the manifest's launcher entry names some other activity.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    @Test
    fun mainActivityShowsItsBottomBarAndSendsANewUserToOnboarding() {
        val activity = launch()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        assertEquals(listOf("Home", "Map", "Search", "Strains", "Account"), titles)
        assertEquals(R.id.nav_destination_home, bar.selectedItemId)
        // nextStartedActivity gives each recorded start once and then null, which ends the
        // sequence; intents without a component are dropped.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
        assertTrue(started.toString(), OnboardingActivity::class.java.name in started)
    }

    @Test
    fun homeTabShowsTheDispensariesThatTheBackendFindsNearTheDevice() {
        val activity = launch()
        // Waits for one known name to appear so that the texts are read after the list has loaded.
        Screen.settle { "Cedar Lane Wellness" in Screen.texts(activity.window.decorView) }
        val texts = Screen.texts(activity.window.decorView)
        assertTrue(texts.toString(), "Green Harbor" in texts)
    }
}
