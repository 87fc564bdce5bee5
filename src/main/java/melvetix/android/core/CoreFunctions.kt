/*
 * Returns the first non-null argument, or null if there is none.
 */
package melvetix.android.core

fun <T> firstNotNull(vararg values: T?): T? {
    for (value in values) {
        if (value != null) return value
    }
    return null
}
