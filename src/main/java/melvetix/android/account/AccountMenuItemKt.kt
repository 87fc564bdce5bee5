/*
 * Maps each account menu entry to the string logged as its analytics tap target, and the
 * exhaustive when stops a new entry from compiling until it is mapped.
 */
@file:JvmName("AccountMenuItemKt")

package melvetix.android.account

val AccountMenuItem.analyticsTarget
    get() = when (this) {
        AccountMenuItem.PROFILE_SETTINGS -> "profile_settings"
        AccountMenuItem.NOTIFICATIONS -> "notifications"
        AccountMenuItem.ORDER_HISTORY -> "order_history"
      AccountMenuItem.FOLLOWING -> "following"
        // The target here is "saved", not the enum name.
        AccountMenuItem.SAVED_STRAINS -> "saved"
        AccountMenuItem.SAVED_DEALS -> "saved_deals"
        AccountMenuItem.REVIEWS -> "reviews"
        AccountMenuItem.HELP -> "help"
        AccountMenuItem.RATE_US -> "rate_us"
        AccountMenuItem.SIGN_OUT -> "sign_out"
    }
