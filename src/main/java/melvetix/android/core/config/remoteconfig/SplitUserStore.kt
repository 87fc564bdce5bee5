package melvetix.android.core.config.remoteconfig

import android.content.SharedPreferences

/**
 * These preference names hold existing keys, so renaming them loses stored keys.
 */
private const val KEY_SPLIT_KEY = "split_key"

private const val KEY_SPLIT_USER_KEY = "split_user_key"

/**
 * Provides storage details for the user key which Split uses to uniquely identify the user and resolve
 * feature flags.
 */
class SplitUserStore(
    private val sharedPreferences: SharedPreferences,
) {
    /**
     * Used by the Split library to uniquely identify the user and resolve feature flags.
     * Returns the user key when one is stored, otherwise the installation key.
     */
    fun getSplitKey(): String? = getUserKey() ?: getInstallationKey()

    fun getInstallationKey(): String? = read(KEY_SPLIT_KEY)
    fun setInstallationKey(value: String?) = write(KEY_SPLIT_KEY, value)

    fun getUserKey(): String? = read(KEY_SPLIT_USER_KEY)
    fun setUserKey(value: String?) = write(KEY_SPLIT_USER_KEY, value)

    private fun read(key: String): String? = sharedPreferences.getString(key, null)
    /**
     * Writing null removes the entry, so a cleared user key falls back to the installation key.
     * apply updates memory at once and writes to disk later.
     */
    private fun write(key: String, value: String?) = sharedPreferences.edit().putString(key, value).apply()
}
