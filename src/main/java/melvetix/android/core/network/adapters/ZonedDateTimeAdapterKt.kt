@file:JvmName("ZonedDateTimeAdapterKt")

package melvetix.android.core.network.adapters

import java.time.format.DateTimeFormatter

/**
 * Iterates through a collection and tries parsing an element with the given lambda until a parsing
 * succeeds. If all parsings fail, an exception occurs.
 */
internal fun <T : Any> List<DateTimeFormatter>.parseFirstNotNullOf(transform: (DateTimeFormatter) -> T?): T {
    var result: T? = null

    // Formatters are tried in list order. Exceptions are printed and swallowed so the next
    // formatter gets its turn.
    for (element in this) {
        try {
            val parsedElement = transform(element)

            if (parsedElement != null) {
                result = parsedElement
                break
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    if (result != null) {
        return result
    }

    // Reached for an empty list, or when every formatter threw or returned null.
    throw NoSuchElementException("No element of the collection was transformed to a non-null value.")
}
