/*
 * Binds Firebase services for injection. Each provider first makes sure a Firebase app for the
 * expected project exists, then applies the collection flag passed to the module. Initialization
 * is lazy and happens on the first lookup of any binding. Remote Config and Crashlytics are
 * singletons in scope. Analytics and Performance have no singleton marker, so their providers run
 * on every lookup.
 */
package melvetix.android.core

import android.app.Application
import android.content.Context

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig

import toothpick.config.Module

import melvetix.android.core.ext.contains

private const val FIREBASE_PROJECT_ID = "YOUR_FIREBASE_PROJECT_ID"

class FirebaseModule(
    private val application: Application,
    private val isPerformanceCollectionEnabled: Boolean,
    private val isAnalyticsCollectionEnabled: Boolean,
    private val isCrashlyticsCollectionEnabled: Boolean
) : Module() {
    init {
        bind(FirebaseRemoteConfig::class.java).toProviderInstance {
            initializeFirebase()
            Firebase.remoteConfig
        }.providesSingletonInScope()

        bind(FirebaseCrashlytics::class.java).toProviderInstance {
            initializeFirebase()
            FirebaseCrashlytics.getInstance().also {
                it.isCrashlyticsCollectionEnabled = isCrashlyticsCollectionEnabled
            }
        }.providesSingletonInScope()

        // No singleton scope here, so the analytics flag is set again each time the SDK instance
        // is provided.
        bind(FirebaseAnalytics::class.java).toProviderInstance {
            initializeFirebase()
            FirebaseAnalytics.getInstance(application).also {
                it.setAnalyticsCollectionEnabled(isAnalyticsCollectionEnabled)
            }
        }
        bind(FirebasePerformance::class.java).toProviderInstance {
            initializeFirebase()
            FirebasePerformance.getInstance().also {
                it.isPerformanceCollectionEnabled = isPerformanceCollectionEnabled
            }
        }
    }

    private fun initializeFirebase() {
        // Calls initializeApp only when no registered app carries this project's ID, so later
        // lookups reuse the existing app.
        if (!application.isMelvetixFirebaseInitialized) {
            FirebaseApp.initializeApp(application)
        }
    }

    // True when an app for this project's Firebase project is already registered
    private val Context.isMelvetixFirebaseInitialized: Boolean
        get() {
            val apps = FirebaseApp.getApps(this)
            // No registered apps means the app is not initialized, so initialization proceeds.
            if (apps.isEmpty()) return false
            return apps.contains { it.options.projectId == FIREBASE_PROJECT_ID }
        }
}
