/*
 * Fans every event and user-property change out to a list of LoggingFramework implementations, and
 * is itself a LoggingFramework, so callers see a single sink. Before forwarding, logEvent stamps
 * each event with the app id, a session id and a country code. In debug builds, construction fails
 * unless a FirebaseLoggingFramework is in the list.
 */
package melvetix.android.core.reporting.analytics

import melvetix.android.core.GeneralPrefsManager
import melvetix.android.core.MelvetixIdStore
import melvetix.android.core.reporting.analytics.firebase.FirebaseLoggingFramework

class LoggingFrameworkImpl(
    private val melvetixIdStore: MelvetixIdStore,
    private val sessionIdStore: SessionIdStore,
    private val generalPrefsManager: GeneralPrefsManager,
    private val frameworks: List<LoggingFramework>,
    isDebugEnabled: Boolean,
) : LoggingFramework {

    init {
        if (isDebugEnabled)
            ensureRequiredLoggingFrameworks()
    }

    override fun logEvent(event: LogEvent) {
        event.put("x_melvetix_id", melvetixIdStore.melvetixId)
        // Each call records the current time as the last session event and may rotate the id after
        // a long gap, so this happens once per logged event.
        event.put("x_session_id", sessionIdStore.getSessionId())
        event.put("x_country_code", if (generalPrefsManager.isUserInCanada) "ca" else "us")

        frameworks.forEach { framework ->
            framework.logEvent(event)
        }
    }

    override fun setUserProperty(key: UserPropertyKey, value: String) {
        frameworks.forEach { framework ->
            framework.setUserProperty(key, value)
        }
    }

    override fun removeUserProperty(key: UserPropertyKey) {
        frameworks.forEach { framework ->
            framework.removeUserProperty(key)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun ensureRequiredLoggingFrameworks() {
        val requiredFrameworks = listOf(
            FirebaseLoggingFramework::class.java
        ) as List<Class<LoggingFramework>>

        requiredFrameworks.forEach { required ->
            val included = frameworks.firstOrNull { it::class.java == required }
            if (included == null) {
                error("${required.simpleName} was not included. This is required in order to continue!")
            }
        }
    }
}
