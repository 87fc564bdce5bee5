/*
 * Collects screen, target and extra fields into one mutable map, and tap, impression and focus
 * events are built from that map. Extras are written after screen and target, so an extra with
 * either key overrides it. putData writes into the same map, so later events include the added
 * value.
 */
package melvetix.android.core.reporting.analytics

data class AnalyticsPayload(
    private val screen: String = "",
    private val target: String = "",
    private val id: String = "",
    private val extraData: Map<String, Any?> = emptyMap()
) {

    private val payloadData = mutableMapOf<String, Any?>()

    init {
        payloadData["screen"] = screen
        payloadData["target"] = target
        payloadData.putAll(extraData)
    }

    val data: MutableMap<String, Any?> get() = payloadData

    fun toTapEvent(position: Int? = null) = toLogEvent("tap", position)

    fun toImpressionEvent(position: Int? = null) = toLogEvent("impression", position)

    fun toFocusEvent(position: Int? = null) = toLogEvent("focus", position)

    fun putData(key: String, value: Any) {
        payloadData[key] = value
    }

    private fun toLogEvent(eventName: String, position: Int?): LogEvent {
        var data: Map<String, Any?> = this.data
        if (position != null) {
            // The + operator makes a new map, so position and id never enter the shared payload
            // map.
            data = data + mapOf("position" to position)
        }
        if (id.isNotEmpty()) {
            // The id is cut after its first hyphen, e.g. "store-42" logs "42". With no hyphen,
            // indexOf returns -1 and the whole id is kept.
            data = data + mapOf("id" to id.substring(id.indexOf("-") + 1))
        }
        return LogEvent.create(eventName, data)
    }
}
