/*
 * Forwards only ERROR and INFO entries to a Datadog logger. Each entry gets the matching Android
 * Log priority and an attribute map holding the context and, for HttpException errors, the HTTP
 * request details.
 */
package melvetix.android.core.logging

import android.util.Log
import com.datadog.android.log.Logger
import melvetix.mobile.logging.LogDestination
import melvetix.mobile.logging.LogLevel
import melvetix.mobile.networking.exceptions.HttpException

class DataDogLogDestination(private val ddLogger: Logger) : LogDestination {
    override fun log(
        level: LogLevel,
        context: String?,
        message: String?,
        error: Throwable?
    ) {
        // only errors and info messages are forwarded
        if (level == LogLevel.ERROR || level == LogLevel.INFO) {
            // A null message is sent as an empty string, while the error is passed through even
            // when null.
            ddLogger.log(asPriority(level), message ?: "", error, attributes(context, error))
        }
    }

    private fun attributes(context: String?, error: Throwable?): Map<String, Any?> {
        val attributes: MutableMap<String, Any?> = mutableMapOf("context" to context)

        // Only HttpException adds the HTTP fields. Any other error, or a null one, yields a map
        // holding just the context key, and its value may be null.
        if (error is HttpException) {
            attributes.apply {
                put("http.status_code", error.status)
                put("http.method", error.method)
                put("http.url", error.url)
                put("http.response_headers", error.headers)
            }
        }

        return attributes
    }

    private fun asPriority(level: LogLevel): Int {
        return when (level) {
            LogLevel.VERBOSE -> Log.VERBOSE
            LogLevel.DEBUG -> Log.DEBUG
            LogLevel.INFO -> Log.INFO
            LogLevel.WARNING -> Log.WARN
            LogLevel.ERROR -> Log.ERROR
        }
    }
}
