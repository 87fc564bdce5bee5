/*
 * Binds LoggingFramework in a Toothpick module to one MasterLoggingFramework, which passes events
 * on to Firebase and to any frameworks given here.
 */
package melvetix.android.core.reporting.analytics

import android.app.Application

import com.google.firebase.analytics.FirebaseAnalytics

import melvetix.android.core.reporting.analytics.firebase.FirebaseLoggingFramework

import toothpick.config.Module

class ReportingModule(application: Application, vararg frameworks: LoggingFramework) : Module() {
    init {
        val frameworkList: MutableList<LoggingFramework> = mutableListOf()
        // Firebase goes in first, so it receives each event before the frameworks the caller
        // passes in.
        frameworkList.add(FirebaseLoggingFramework(FirebaseAnalytics.getInstance(application)))
        frameworkList.addAll(frameworks)
        bind(LoggingFramework::class.java).toInstance(MasterLoggingFramework(application, frameworkList))
    }
}
