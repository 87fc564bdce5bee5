package com.melvetix.android

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melvetix.android.remoteconfig.RemoteConfigInitializerWorker
import com.melvetix.android.reporting.TrackInstallReferrerWorker
import com.melvetix.android.services.UpdateAcceptedTermsOfUserVersion
import melvetix.android.account.UpdateUserProfileWorker
import melvetix.android.core.MelvetixIdStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick

/** The work the app starts on its own: at each start, and on sign-in and sign-out. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private fun states(worker: Class<*>): List<WorkInfo.State> =
        WorkManager.getInstance(Orders.app).getWorkInfosByTag(worker.name).get().map { it.state }

    /** The device's network, validated, told to each callback registered with ConnectivityManager, as a connected device does. */
    private fun online() {
        val connectivity = Orders.app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = connectivity.getNetworkCapabilities(network)!!
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
    }

    /** The states that [worker]'s work ends in, once WorkManager has run it on a device that is online. */
    private fun ran(worker: Class<*>): List<WorkInfo.State> {
        val finished = { states(worker).let { it.isNotEmpty() && it.all { state -> state.isFinished } } }
        Screen.settle { online(); finished() }
        return states(worker).also { assertTrue("${worker.simpleName} $it", finished()) }
    }

    // One test in this class: WorkManager keeps the first app of the JVM (one JVM a test class), so each job here runs
    // in the app whose start or sign-in enqueued it.
    @Test
    fun theStartAndSigningInRunTheirWorkOnceTheDeviceIsOnline() {
        // Firebase's servers are not reached here: the fetch ends the work either way, as on a device they don't answer.
        ran(RemoteConfigInitializerWorker::class.java)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), ran(TrackInstallReferrerWorker::class.java))
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), ran(UpdateUserProfileWorker::class.java))
        val channels = Orders.app.getSystemService(NotificationManager::class.java).notificationChannels
        assertTrue(channels.toString(), channels.isNotEmpty())

        Orders.logIn()
        // The stand-in answers 422 unless the version sent is its current terms' version.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), ran(UpdateAcceptedTermsOfUserVersion::class.java))
        assertEquals("demo-fern", Orders.auth.user.username)
    }
}

/** The auth hooks the app registers, as signing in and out runs them. */
@RunWith(RobolectricTestRunner::class)
class AuthHooksTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    @Test
    fun signingOutGivesTheDeviceANewMelvetixId() {
        Orders.logIn()
        val ids = Toothpick.openScope(Orders.app).getInstance(MelvetixIdStore::class.java)
        val before = ids.melvetixId
        runBlocking { Orders.auth.logout() }
        Screen.settle { ids.melvetixId != before }
        assertNotEquals(before, ids.melvetixId)
    }
}
