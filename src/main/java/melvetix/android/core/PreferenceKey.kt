/*
 * Keys for stored preferences; toString yields value when one is given, otherwise the lowercased
 * name, e.g. "install_referrer_tracked".
 */
package melvetix.android.core

enum class PreferenceKey(val value: String? = null) {

    PREFERRED_FULFILLMENT_METHOD,
    INSTALL_REFERRER_TRACKED,
    FIRST_TIME_NOTIFICATION_PERMISSION_PROMPT;

    override fun toString(): String {
        return value ?: name.lowercase()
    }
}
