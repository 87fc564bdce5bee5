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

    /** The work enqueued for [worker]; whether it has run yet is up to WorkManager's schedulers. */
    private fun enqueued(worker: Class<*>): List<WorkInfo.State> {
        Screen.settle { states(worker).isNotEmpty() }
        return states(worker).also { assertTrue(worker.simpleName, it.isNotEmpty() && WorkInfo.State.FAILED !in it) }
    }

    @Test
    fun theStartQueuesTheRemoteConfigAndInstallReferrerWorkAndCreatesTheNotificationChannels() {
        enqueued(RemoteConfigInitializerWorker::class.java)
        enqueued(TrackInstallReferrerWorker::class.java)
        val channels = Orders.app.getSystemService(NotificationManager::class.java).notificationChannels
        assertTrue(channels.toString(), channels.isNotEmpty())
    }

    @Test
    fun signingInQueuesTheTermsAcceptanceAndTheStartQueuesTheUserRefresh() {
        Orders.logIn()
        enqueued(UpdateAcceptedTermsOfUserVersion::class.java)
        enqueued(UpdateUserProfileWorker::class.java)
        assertEquals("demo-fern", Orders.auth.user.username)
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
