package com.melvetix.android

import android.app.NotificationManager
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

    /** The work enqueued for [worker]; work that needs the network waits there (WorkManager never sees a validated network here). */
    private fun enqueued(worker: Class<*>): List<WorkInfo.State> {
        Screen.settle { states(worker).isNotEmpty() }
        return states(worker).also { assertTrue("${worker.simpleName} $it", it.isNotEmpty() && WorkInfo.State.FAILED !in it) }
    }

    // One test in this class: WorkManager keeps the first app of the JVM (one JVM a test class), so each job here runs
    // in the app whose start or sign-in enqueued it.
    @Test
    fun theStartAndSigningInQueueTheirWorkAndWorkWithoutConstraintsRuns() {
        enqueued(RemoteConfigInitializerWorker::class.java)
        enqueued(UpdateUserProfileWorker::class.java)
        Screen.settle { states(TrackInstallReferrerWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states(TrackInstallReferrerWorker::class.java))
        val channels = Orders.app.getSystemService(NotificationManager::class.java).notificationChannels
        assertTrue(channels.toString(), channels.isNotEmpty())

        Orders.logIn()
        enqueued(UpdateAcceptedTermsOfUserVersion::class.java)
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
