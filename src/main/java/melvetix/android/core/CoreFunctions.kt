package melvetix.android.core

/**
 * Returns the first non-null argument, or null when there are none or all are null.
 */
fun <T> firstNotNull(vararg obs: T?): T? {
    for (x in obs) {
        if (x != null) return x
    }
    return null
}
