package melvetix.android.core

/**
 * Represents an optional value.
 */
data class Optional<T> internal constructor(val value: T?) {
    /**
     * A null value means empty. Outside this module, instances come only from none().
     */
    companion object {
        fun <T> none(): Optional<T> = Optional(null)
    }
}
