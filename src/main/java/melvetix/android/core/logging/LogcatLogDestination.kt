/*
 * Writes every log entry to Logcat at the matching priority, printing the message and the error's
 * stack trace as separate entries under the context tag.
 */
package melvetix.android.core.logging

import android.util.Log
import melvetix.mobile.logging.LogDestination
import melvetix.mobile.logging.LogLevel

class LogcatLogDestination : LogDestination {
    override fun log(
        level: LogLevel,
        context: String?,
        message: String?,
        error: Throwable?
    ) {
        val priority = when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }

        // A null message or error is skipped, so a call with both null writes nothing.
        message?.let {
            android.util.Log.println(priority, context, message)
        }

        error?.let {
            android.util.Log.println(priority, context, error.stackTraceToString())
        }
    }
}
