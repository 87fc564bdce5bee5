/*
 * Writes events and user-property changes to the debug log. It keeps the latest 100 events, each
 * paired with a running sequence number, in a public list.
 */
package melvetix.android.core.reporting.analytics

import melvetix.mobile.logging.Logger

class DebugLoggingFramework : LoggingFramework {
    private val logger = Logger.withContext("DebugLoggingFramework")

    private var eventId = 0
    val events = mutableListOf<Pair<Int, LogEvent>>()

    override fun logEvent(event: LogEvent) {
        logger.debug(event.toString())

        synchronized(this) {
            // Once the list is full, the oldest entry is dropped before the new one is added, so
            // the size stays at 100.
            if (events.size == 100) {
                events.removeAt(0)
            }

            events.add(eventId++ to event)
        }
    }

    override fun setUserProperty(key: UserPropertyKey, value: String) {
        logger.debug("Setting user property: '${key.value}' = '$value'")
    }

    override fun removeUserProperty(key: UserPropertyKey) {
        logger.debug("Deleting user property: '${key.value}'")
    }
}
