/*
 * Lists the ten entries of the account menu.
 */
package melvetix.android.account

enum class AccountMenuItem {
    PROFILE_SETTINGS,
    NOTIFICATIONS,
    ORDER_HISTORY,
    FOLLOWING,
    SAVED_STRAINS,
    SAVED_DEALS,
    REVIEWS,
    HELP,
    RATE_US,
    SIGN_OUT,
}
