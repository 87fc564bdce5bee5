package com.melvetix.android.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import melvetix.mobile.logging.LogDestination
import melvetix.mobile.logging.LogLevel

/**
 * Sends log lines to Crashlytics, where they are attached to the next crash report. Errors that
 * carry a throwable are also recorded as non-fatal exceptions.
 */
class FirebaseLogDestination(private val crashlytics: FirebaseCrashlytics) : LogDestination {
    override fun log(
        level: LogLevel,
        context: String?,
        message: String?,
        error: Throwable?
    ) {
        message?.let { crashlytics.log(if (context != null) "$level/$context: $it" else "$level: $it") }

        if (level == LogLevel.ERROR && error != null) {
            crashlytics.recordException(error)
        }
    }
}
