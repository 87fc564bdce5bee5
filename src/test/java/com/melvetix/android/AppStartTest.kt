package com.melvetix.android

import com.melvetix.android.activities.home.MainActivity
import com.melvetix.android.context.MelvetixApplication
import melvetix.mobile.networking.clients.MelvetixApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun hostStartsMelvetixApplicationAndItsLauncherIsMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MelvetixApplication)
        assertTrue(Toothpick.openScope(app).getInstance(MelvetixApiClient::class.java) != null)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
    }
}
