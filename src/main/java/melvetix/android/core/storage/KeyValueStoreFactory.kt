package melvetix.android.core.storage

/**
 * Hands out the store kept under a name; the same name always reaches the same values.
 */
interface KeyValueStoreFactory {
    fun getStore(name: String): KeyValueStore
}
