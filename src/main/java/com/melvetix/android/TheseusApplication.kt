/*
 * Starts the app process. onCreate opens the application Toothpick scope, installs the dependency
 * modules and injects this object's fields. It then adds Firebase and Datadog log destinations,
 * purges queued background jobs when JobScheduler is near its limit, and runs the registered
 * startup items. The order matters because later steps read injected fields. Subclasses can change
 * the modules and startup items through the two open hooks.
 */
package com.melvetix.android

import android.app.Application
import android.app.job.JobScheduler
import android.os.Build
import android.os.Looper
import androidx.core.content.getSystemService
import androidx.work.WorkManager
import com.datadog.android.Datadog
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.google.firebase.perf.FirebasePerformance
import com.melvetix.android.core.MelvetixImgixConfig
import com.melvetix.android.core.WebUrlProvider
import com.melvetix.android.logging.FirebaseLogDestination
import com.melvetix.android.navigation.navigationModule
import com.melvetix.android.network.FBNetworkPerfInterceptor
import com.melvetix.android.startup.NotificationStartupItem
import com.melvetix.android.startup.SessionStartupItem
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import melvetix.android.cloudFlareBypassCredentials
import melvetix.android.core.FirebaseModule
import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.auth.CoreAuthModule
import melvetix.android.core.coreModule
import melvetix.android.core.logging.DataDogLogDestination
import melvetix.android.core.network.coreNetworkModule
import melvetix.android.core.network.interceptors.ExternalInterceptors
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.UserPropertyKey
import melvetix.android.core.startup.FirstOpenedAppStartupItem
import melvetix.android.core.startup.StartupRegistry
import melvetix.android.core.ui.image.imageModule
import melvetix.mobile.logging.Logger
import melvetix.mobile.logging.LoggerConfig
import melvetix.mobile.networking.NetworkEnv
import okhttp3.Interceptor
import toothpick.Scope
import toothpick.Toothpick
import toothpick.configuration.Configuration
import toothpick.smoothie.module.SmoothieApplicationModule

open class TheseusApplication : Application() {

    /**
     * Toothpick.inject in initializeToothpick sets these lateinit fields, so reading any of them
     * before that call throws.
     */
    @Inject lateinit var analytics: LoggingFramework
    @Inject lateinit var firebaseLogDestination: FirebaseLogDestination
    @Inject lateinit var preferences: GeneralPrefsManager
    private lateinit var startupRegistry: StartupRegistry

    companion object {
        /**
         * Runs when the class is first initialized, so the Rx main-thread scheduler is replaced
         * before any code asks for it; true makes it post asynchronous messages to the main
         * looper.
         */
        init {
            RxAndroidPlugins.setInitMainThreadSchedulerHandler {
                AndroidSchedulers.from(Looper.getMainLooper(), true)
            }
        }
    }

    private val logger = Logger.withContext("TheseusApplication")

    /**
     * Items are registered in this order before startup() runs; overrides decide what runs and may
     * call super to keep these three.
     */
    open fun onRegisterStartupItems(startupRegistry: StartupRegistry) {
        startupRegistry.register(FirstOpenedAppStartupItem)
        startupRegistry.register(SessionStartupItem())
        startupRegistry.register(NotificationStartupItem())
    }

    open fun installModules(appScope: Scope) {
        val env = NetworkEnv.PRODUCTION

        appScope.installModules(
            SmoothieApplicationModule(this),
            FirebaseModule(this, true, true, true),
            coreModule(this, WebUrlProvider, "APP_ID_PLACEHOLDER"),
            CoreAuthModule(this, cloudFlareBypassCredentials),
            coreNetworkModule(
                appScope, {
                    // The lambda resolves FirebasePerformance from appScope only when invoked, not
                    // while the module list is built.
                    ExternalInterceptors(
                        *arrayOf<Interceptor>(
                            FBNetworkPerfInterceptor(
                                appScope.getInstance(FirebasePerformance::class.java)
                            )
                        )
                    )
                },
                false,
                env
            ),
            imageModule(MelvetixImgixConfig),
            navigationModule(),
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Must come first: setupLogger and the coroutine below read fields that exist only after
        // injection.
        initializeToothpick()
        setupLogger()
        initializeDataDog()
        // Purging happens before startup(), so it cannot cancel work that the startup items
        // schedule.
        cancelJobsIfTooMany()
        startupRegistry = StartupRegistry(this)
        onRegisterStartupItems(startupRegistry)
        startupRegistry.startup()

        // Reads preferences on the IO dispatcher, off the main thread; nothing is sent when the
        // flag is false.
        GlobalScope.launch(Dispatchers.IO) {
            if (preferences.migratedToOneSignalUNS) {
                analytics.setUserProperty(UserPropertyKey.MIGRATED_TO_ONESIGNAL_UNS, "true")
            }
        }
    }

    private fun initializeToothpick() {
        Toothpick.setConfiguration(Configuration.forProduction())
        val scope = Toothpick.openScope(this)
        installModules(scope)
        Toothpick.inject(this, scope)
    }

    private fun setupLogger() {
        LoggerConfig.addDestination(firebaseLogDestination)
    }

    private fun initializeDataDog() {
        Datadog.initialize(
            this,
            com.datadog.android.core.configuration.Configuration.Builder(
                clientToken = "DATADOG_CLIENT_TOKEN",
                env = "production",
                service = "melvetix-android"
            ).build(),
            TrackingConsent.GRANTED
        )
        // Logs is enabled after Datadog.initialize, and the Datadog logger built next becomes a
        // second LoggerConfig destination after the Firebase one.
        Logs.enable(LogsConfiguration.Builder().build())
        LoggerConfig.addDestination(
            DataDogLogDestination(com.datadog.android.log.Logger.Builder().build())
        )
    }

    private fun cancelJobsIfTooMany() {
        // JobScheduler's pending job limit is 100 below API 31 and 150 from API 31 on.
        val jobScheduler = this.getSystemService<JobScheduler>() ?: return

        // The purge threshold is 95% of the limit: below API 31, 95 or more jobs trigger it; from
        // API 31 the cutoff is 142.5, so 143 or more.
        val jobLimit = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 100 else 150

        val jobs = jobScheduler.allPendingJobs

        if (jobs.count() < jobLimit * 0.95) return

        logger.info("There are ${jobs.count()} pending jobs in JobScheduler, purging to make room.")

        // Counts pending jobs per service class for the log line, e.g. three jobs of one service
        // and two of another give "A: 3, B: 2".
        val categorizedJobs =
            jobs.groupBy { jobInfo -> jobInfo.service.shortClassName }.entries.map { serviceJobs ->
                "${serviceJobs.key}: ${serviceJobs.value.count()}"
            }.joinToString()

        logger.info("Current JobScheduler jobs: { $categorizedJobs }")

        // Purge both the scheduler and WorkManager's queued work
        jobScheduler.cancelAll()
        // WorkManager keeps its own record of queued work, so that work is cancelled as well
        // rather than left to schedule jobs again.
        WorkManager.getInstance(this).cancelAllWork()
    }
}
