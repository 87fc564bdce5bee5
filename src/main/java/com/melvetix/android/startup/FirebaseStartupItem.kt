/*
 * Initializes Firebase for the application at startup and turns on performance, analytics and
 * crash-report collection.
 */
package com.melvetix.android.startup

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import melvetix.android.core.startup.StartupItem

class FirebaseStartupItem : StartupItem {

    override fun startup(application: Application) {
        // This must run first, because the getInstance calls below rely on the default FirebaseApp
        // that this call creates.
        FirebaseApp.initializeApp(application)
        FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true)
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(true)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }
}
