package com.melvetix.android

import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.context.MelvetixApplication
import com.melvetix.android.stubserver.StubServer
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.onboarding.OnboardingActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = StubServer.start(0)
            System.setProperty("melvetix.backend", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun launchMain(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun firstRunGoesToOnboarding() {
        assertTrue(app is MelvetixApplication)
        val main = launchMain()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun returningUserGetsTheBottomBarAndItsTabs() {
        Toothpick.openScope(app).getInstance(GeneralPrefsManager::class.java).hasntSeenAgeGate = false
        val main = launchMain()
        val bottomNav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val titles = (0 until bottomNav.menu.size()).map { bottomNav.menu.getItem(it).title.toString() }
        assertEquals(listOf("Home", "Map", "Search", "Strains", "Account"), titles)
        assertEquals(R.id.nav_destination_home, bottomNav.selectedItemId)
    }
}
