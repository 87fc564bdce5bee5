/*
 * Lists the user property keys and the string names sent to the logging frameworks.
 */
package melvetix.android.core.reporting.analytics

private const val FIREBASE_MAX_KEY_LENGTH = 24

enum class UserPropertyKey(val value: String) {
    MIGRATED_TO_ONESIGNAL_UNS("migratedToOneSignalUNS"),
    REGION("region"),
    ZIP_CODE("zip_code"),
    LOCALITY("locality"),
    EMAIL("email"),
    COUNTRY_CODE("country_code"),
    LOGGED_IN("logged_in"),
    ORDERS_PLACED("orders_placed");

    init {
        // Runs as each constant is built, so a name over 24 characters makes the whole enum fail
        // on first use.
        if (value.length > FIREBASE_MAX_KEY_LENGTH) {
            error(
                "User property key must be less 24 characters or less in length! See https://tinyurl.com/mtcxhw3f"
            )
        }
    }
}
