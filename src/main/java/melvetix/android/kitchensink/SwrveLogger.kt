/*
 * Forwards analytics events to Swrve, flattening each event's string, double and long attributes
 * into a single map of strings.
 */
package melvetix.android.kitchensink

import com.swrve.sdk.SwrveSDK
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework

class SwrveLogger : LoggingFramework {
    override fun logEvent(event: LogEvent) {
        // Filled in the order strings, doubles, longs, so a key repeated across types keeps the
        // long or double value written last.
        val uniquekeys = mutableMapOf<String, String>()
        event.strings.entries.forEach { addToPayload(uniquekeys, it) }
        event.doubles.entries.forEach { addToPayload(uniquekeys, it) }
        event.longs.entries.forEach { addToPayload(uniquekeys, it) }

        // Swrve receives dotted names; for example "order_placed" becomes "order.placed".
        val name: String = event.name.replace('_', '.')
        SwrveSDK.event(name, uniquekeys)
    }

    private fun <T : Any> addToPayload(payload: MutableMap<String, String>, entry: Map.Entry<String, T>) {
        payload[entry.key] = entry.value.toString()
    }
}
