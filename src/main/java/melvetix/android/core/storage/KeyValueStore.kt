package melvetix.android.core.storage

/**
 * A named set of persisted values; a key that was never put (or was put as null) reads as null.
 */
interface KeyValueStore {
    fun <T : Any> get(key: String, type: Class<T>): T?
    fun put(key: String, value: Any?)
}
