/*
 * Models an analytics event as a name plus a mutable map of extras. Factory methods fill common
 * keys such as screen, target, search type and query, and put and putAll add more later, each
 * returning the same instance for chaining. toString prints the name, the screen if present and
 * the whole map.
 */
package melvetix.android.core.reporting.analytics

@Deprecated("use melvetix.mobile.logging.Event instead")
data class LogEvent(
    val event: String,
    private val extras: MutableMap<String, Any?> = mutableMapOf()
) {

    companion object {

        @JvmOverloads
        fun create(event: String, data: Map<String, Any?> = emptyMap()): LogEvent {
            // Copies the data, so later changes to the event do not alter the caller's map.
            return LogEvent(
                event = event,
                extras = data.toMutableMap()
            )
        }

        fun create(
            event: String,
            screen: String,
            target: String? = null,
            data: Map<String, Any?> = emptyMap()
        ): LogEvent {
            // Screen goes in first and target only when it is non-null. putAll runs last, so a
            // "screen" or "target" entry in data overrides them.
            val allData = mutableMapOf<String, Any?>("screen" to screen).apply {
                if (target != null) {
                    put("target", target)
                }
                putAll(data)
            }

            return LogEvent(
                event = event,
                extras = allData
            )
        }

        @JvmOverloads
        fun tap(screen: String, target: String, data: Map<String, Any?> = emptyMap()): LogEvent {
            return create(
                event = "tap",
                screen = screen,
                target = target,
                data = data
            )
        }

        @JvmOverloads
        fun impression(
            screen: String,
            target: String,
            data: Map<String, Any?> = emptyMap()
        ): LogEvent {
            // Unlike create, data goes in first. Screen and target are then set only when not
            // blank, so they override data, and a blank screen or target keeps any value from
            // data.
            val allData = mutableMapOf<String, Any?>()
            allData.putAll(data)
            if (screen.isNotBlank()) {
                allData[SCREEN] = screen
            }
            if (target.isNotBlank()) {
                allData[TARGET] = target
            }
            return LogEvent(
                event = "impression",
                extras = allData
            )
        }

        @JvmOverloads
        fun open(screen: String, data: Map<String, Any?> = emptyMap()): LogEvent {
            return create(
                event = "open",
                screen = screen,
                data = data
            )
        }

        @JvmOverloads
        fun close(screen: String, data: Map<String, Any?> = emptyMap()): LogEvent {
            return create(
                event = "close",
                screen = screen,
                data = data
            )
        }

        @JvmOverloads
        fun search(
            screen: String,
            searchType: String,
            query: String,
            data: Map<String, Any?> = emptyMap()
        ) = LogEvent(
            event = "search",
            extras = data.toMutableMap().apply {
                // These three keys are written after data is copied, so they override any same
                // keys in data.
                put(SCREEN, screen)
                put(SEARCH_TYPE, searchType)
                put(QUERY, query)
            }
        )
    }

    /**
     * This is the same map as extras, so changes made through data and through put show up in each
     * other.
     */
    val data: MutableMap<String, Any?> = extras

    fun put(key: String, data: Any?): LogEvent {
        // Null values are skipped here, while putAll copies them as given.
        if (data != null) {
            extras[key] = data
        }
        return this
    }

    fun putAll(data: Map<String, Any?>): LogEvent {
        extras.putAll(data)
        return this
    }

    override fun toString(): String {
        return StringBuilder().apply {
            append("event=")
            append(event)
            // With an empty map, only "event=" and the name are printed.
            if (extras.isNotEmpty()) {
                extras[SCREEN]?.let { screen ->
                    append(" screen=")
                    append(screen)
                }
                append(" data=")
                append(extras)
            }
        }.toString()
    }
}

private const val QUERY = "query"

const val SCREEN = "screen"

private const val SEARCH_TYPE = "search_type"

const val TARGET = "target"
