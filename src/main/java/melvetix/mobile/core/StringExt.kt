/*
 * Lowercases a string, then uppercases its first character; an empty string is returned unchanged.
 */
package melvetix.mobile.core

import java.util.Locale

fun String.toSentenceCase(): String {
    if (this.isEmpty()) return this

    return this.lowercase(Locale.ROOT).replaceFirstChar {
        it.uppercase(Locale.ROOT)
    }
}
