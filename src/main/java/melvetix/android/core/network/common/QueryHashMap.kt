package melvetix.android.core.network.common

import java.util.AbstractMap

/**
 * A wrapper around HashMap<String, Any> that unravels entries of an inner List to multiple entries
 */
class QueryHashMap(original: Map<String, Any>) : HashMap<String, Any>(original) {

    /**
     * A list value becomes one entry per element under the same key, so "id" to [1, 2] yields id=1
     * and id=2.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = super.entries
            .flatMap { entry ->
                when (val entryValue = entry.value) {
                    is List<*> -> entryValue.map {
                        AbstractMap.SimpleEntry(
                            entry.key,
                            it
                        )
                    } as List<MutableMap.MutableEntry<String, Any>>
                    else -> listOf(entry)
                }
            }.toMutableSet()
}
