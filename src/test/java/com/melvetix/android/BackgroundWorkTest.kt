package com.melvetix.android

import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.os.Build
import android.view.View
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.GreedyScheduler
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melvetix.android.remoteconfig.RemoteConfigInitializerWorker
import com.melvetix.android.reporting.TrackInstallReferrerWorker
import com.melvetix.android.services.UpdateAcceptedTermsOfUserVersion
import com.melvetix.android.startup.MarketingNotificationAutoEnrollStartupItem
import com.melvetix.android.startup.RefreshUserStartupItem
import com.melvetix.android.startup.UpdateOneSignalSubscriptionIdStartupItem
import com.onesignal.OneSignal
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import melvetix.android.account.UpdateUserProfileWorker
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.onboarding.agegate.AgeGateActivity
import melvetix.android.push.PushClient
import melvetix.android.push.PushTokenDataStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import toothpick.Toothpick

/** The stand-in read over HTTP, as the signed-in user when there is one. */
object Device {
    /** GET [path] of the stand-in, as the signed-in user when there is one. */
    fun standIn(path: String): JsonObject {
        val c = URL(System.getProperty("melvetix.backend") + path).openConnection() as HttpURLConnection
        if (Orders.auth.loggedIn) c.setRequestProperty("Authorization", "Bearer ${Orders.auth.token.token}")
        return c.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
    }
}

/** The work the app starts on its own, at its start and on sign-in, as a device with a network runs it. */
@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = Backend.start()
    }

    private val scope get() = Toothpick.openScope(Orders.app)
    private val workManager get() = WorkManager.getInstance(Orders.app)

    private fun states(worker: Class<*>): List<WorkInfo.State> = workManager.getWorkInfosByTag(worker.name).get().map { it.state }

    /** The work for [worker], once it has run: it waits for a connected network, which the device (its shadow) has. */
    private fun ran(worker: Class<*>, state: WorkInfo.State = WorkInfo.State.SUCCEEDED) {
        Screen.settle { states(worker).let { it.isNotEmpty() && it.all { s -> s.isFinished } } }
        val work = workManager.getWorkInfosByTag(worker.name).get()
        assertEquals(work.toString(), setOf(state), work.map { it.state }.toSet())
        assertEquals(setOf(NetworkType.CONNECTED), work.map { it.constraints.requiredNetworkType }.toSet())
    }

    /** WorkManager keeps the first app of the JVM: the work of this test's app is stopped, and the next app starts its own. */
    @After
    fun forgetWorkManager() {
        // the app's process ends: its WorkManager schedules nothing more, and its tracking of constraints stops (cancelling work
        // leaves the tracking of work that never ran, which could register the network callback below late, for a gone app)
        val greedy = (workManager as WorkManagerImpl).schedulers.filterIsInstance<GreedyScheduler>().single()
        ReflectionHelpers.setField(greedy, "mInDefaultProcess", false)
        workManager.cancelAllWork().result.get()
        Screen.settle { workManager.getWorkInfos(WorkQuery.fromStates(WorkInfo.State.RUNNING)).get().isEmpty() }
        val tracking = synchronized(ReflectionHelpers.getField<Any>(greedy, "mLock")) {
            ReflectionHelpers.getField<Map<*, Job>>(greedy, "mConstrainedWorkSpecs").values.toList()
        }
        tracking.forEach { it.cancel() }
        Screen.settle { tracking.all { it.isCompleted } }
        // WorkManager's network callback is one a JVM (a process on a device), registered with the first app whose work asks
        // for the network while no other request is held: the next test's app is a new process, whose callback starts empty.
        val callback = Class.forName("androidx.work.impl.constraints.SharedNetworkCallback")
        synchronized(ReflectionHelpers.getStaticField<Any>(callback, "requestsLock")) {
            ReflectionHelpers.getStaticField<MutableMap<*, *>>(callback, "requests").clear()
            ReflectionHelpers.setStaticField(callback, "cachedCapabilities", null)
            ReflectionHelpers.setStaticField(callback, "capabilitiesInitialized", false)
            ReflectionHelpers.setStaticField(callback, "isBlocked", null)
        }
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    }

    @Test
    fun theStartRunsTheRemoteConfigWorkerOnceTheNetworkIsUp() {
        ran(RemoteConfigInitializerWorker::class.java, WorkInfo.State.FAILED)
        // the worker applied the app's fetch interval; the fetch itself fails, as there is no Firebase service here
        val info = FirebaseRemoteConfig.getInstance().info
        assertEquals(3600L, info.configSettings.minimumFetchIntervalInSeconds)
        assertEquals(FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE, info.lastFetchStatus)
    }

    @Test
    fun theStartRefreshesTheSignedInUserFromTheStandIn() {
        Orders.logIn()
        val fresh = Orders.auth.user
        Orders.auth.updateUser(fresh.copy(name = "Stale Name", strainsFavorited = emptySet()))
        // what the start runs for a signed-in user
        RefreshUserStartupItem().startup(Orders.app)
        Screen.settle { Orders.auth.user == fresh }
        ran(UpdateUserProfileWorker::class.java)
        assertEquals(fresh, Orders.auth.user)
    }

    @Test
    fun signingInSendsTheTermsVersionThatTheAgeGateAccepted() {
        val prefs = scope.getInstance(GeneralPrefsManager::class.java)
        val gate = Robolectric.buildActivity(AgeGateActivity::class.java).setup().get()
        Screen.settle { Screen.texts(gate.window.decorView).isNotEmpty() }
        gate.findViewById<View>(R.id.age_gate_yes_button).performClick()
        Screen.settle { prefs.termsOfUseAcceptedVersion > 0 }
        assertTrue(states(UpdateAcceptedTermsOfUserVersion::class.java).isEmpty())
        Orders.logIn()
        // the stand-in takes only the current version from a signed-in user; any other answer fails the work
        ran(UpdateAcceptedTermsOfUserVersion::class.java)
    }

    @Test
    fun theInstallReferrerWorkerRunsAtStartWithoutConstraints() {
        Screen.settle { states(TrackInstallReferrerWorker::class.java) == listOf(WorkInfo.State.SUCCEEDED) }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), states(TrackInstallReferrerWorker::class.java))
    }

    @Test
    fun aStartWhileSignedInSendsTheSdksPushSubscriptionIdToTheUsersSubscription() {
        Orders.logIn()
        val oneSignal = scope.getInstance(MelvetixOneSignal::class.java)
        Screen.settle { oneSignal.playerId.isNotBlank() }
        runBlocking { scope.getInstance(PushClient::class.java).subscribe("orders") }
        val id = scope.getInstance(PushTokenDataStore::class.java).getPushTokenRegistration()!!.id
        scope.getInstance(UserApiClient::class.java).updateOneSignalPushSubscription(id, "old-device-id").blockingGet()
        assertEquals("old-device-id", Device.standIn("/user-notifications/v2/user/onesignal/subscriptions/$id")["playerId"].asString)

        // what the app's start runs for a signed-in user; the SDK's push subscription then changes (here: opted out)
        UpdateOneSignalSubscriptionIdStartupItem().startup(Orders.app)
        OneSignal.User.pushSubscription.optOut()
        fun onServer() = Device.standIn("/user-notifications/v2/user/onesignal/subscriptions/$id")
        Screen.settle { onServer()["playerId"].asString == oneSignal.playerId }
        assertEquals(oneSignal.playerId, onServer()["playerId"].asString)
        assertEquals("orders", onServer()["interests"].asJsonArray.single().asJsonObject["subject"].asString)
    }

    @Test
    fun belowApi33TheStartEnrolsTheDeviceInMarketingNotifications() {
        val prefs = scope.getInstance(GeneralPrefsManager::class.java)
        val oneSignal = scope.getInstance(MelvetixOneSignal::class.java)
        Screen.settle { oneSignal.playerId.isNotBlank() && OneSignal.User.onesignalId.isNotBlank() }
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            MarketingNotificationAutoEnrollStartupItem.startup(Orders.app)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        assertTrue(prefs.hasAutoEnrolledInMarketingNotifications)
        // the served OneSignal SDK holds the user's tag (it sends it to its server in the background)
        assertEquals("true", OneSignal.User.getTags()["enrolled_in_marketing"])
    }

    @Test
    fun theStartCreatesTheGeneralNotificationChannel() {
        val channels = Orders.app.getSystemService(NotificationManager::class.java).notificationChannels
        assertEquals(listOf(Orders.app.getString(R.string.notification_channel_id_general)), channels.map { it.id })
    }

    @Test
    fun theStartPurgesJobSchedulerAndWorkManagerAt95PercentOfThe150JobLimit() {
        val jobs = Orders.app.getSystemService(JobScheduler::class.java)
        workManager.enqueue(OneTimeWorkRequestBuilder<TrackInstallReferrerWorker>().setInitialDelay(1, TimeUnit.HOURS).addTag("later").build())
        val service = ComponentName(Orders.app, "com.example.SyncService")
        fun fillTo(count: Int) {
            var id = 90_000
            while (jobs.allPendingJobs.size < count) jobs.schedule(JobInfo.Builder(id++, service).setPeriodic(3_600_000).build())
        }
        // what the start runs
        fun purge() = ReflectionHelpers.callInstanceMethod<Unit>(Orders.app, "cancelJobsIfTooMany")
        fillTo(142)
        purge()
        assertEquals(142, jobs.allPendingJobs.size)
        fillTo(143)
        purge()
        assertEquals(0, jobs.allPendingJobs.size)
        fun later() = workManager.getWorkInfosByTag("later").get().map { it.state }
        Screen.settle { later() == listOf(WorkInfo.State.CANCELLED) }
        assertEquals(listOf(WorkInfo.State.CANCELLED), later())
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

    @Test
    fun signingOutDeletesTheDevicesPushSubscriptionAtTheStandIn() {
        Orders.logIn()
        val scope = Toothpick.openScope(Orders.app)
        Screen.settle { scope.getInstance(MelvetixOneSignal::class.java).playerId.isNotBlank() }
        runBlocking { scope.getInstance(PushClient::class.java).subscribe("orders") }
        val registrations = scope.getInstance(PushTokenDataStore::class.java)
        val id = registrations.getPushTokenRegistration()!!.id
        val token = Orders.auth.token.token
        fun onServer() = (URL(System.getProperty("melvetix.backend") + "/user-notifications/v2/user/onesignal/subscriptions/$id").openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.responseCode
        assertEquals(200, onServer())

        runBlocking { Orders.auth.logout() }
        Screen.settle { onServer() == 404 }
        assertEquals(404, onServer())
        assertEquals(null, registrations.getPushTokenRegistration())
    }
}
