/*
 * Holds one account menu row: its entry, an optional badge, a click handler and a resource
 * provider, plus a label resolved once from the entry.
 */
package melvetix.android.account

import melvetix.android.core.ResourceProvider

data class AccountMenuItemViewModel(
    val menuItem: AccountMenuItem,
    val badge: AccountMenuItemBadge? = null,
    val onClick: () -> Unit,
    val resourceProvider: ResourceProvider,
) {

    /**
     * The label is declared in the body, so data-class equals, hashCode and toString ignore it,
     * though copy reruns init and so recomputes it.
     */
    val label: String

    init {
        // The label is resolved through the provider at construction, so it reflects the resources
        // of that moment, and the exhaustive when needs one branch per entry.
        label =
            when (menuItem) {
                AccountMenuItem.PROFILE_SETTINGS -> resourceProvider.getString(R.string.profile_settings)
                AccountMenuItem.NOTIFICATIONS -> resourceProvider.getString(R.string.menu_item_notifications)
                AccountMenuItem.ORDER_HISTORY -> resourceProvider.getString(R.string.menu_item_order_history)
              AccountMenuItem.FOLLOWING -> resourceProvider.getString(R.string.menu_item_following)
                AccountMenuItem.SAVED_STRAINS -> resourceProvider.getString(R.string.saved_strains)
                AccountMenuItem.SAVED_DEALS -> resourceProvider.getString(R.string.saved_deals)
                AccountMenuItem.REVIEWS -> resourceProvider.getString(R.string.label_reviews)
                AccountMenuItem.HELP -> resourceProvider.getString(R.string.menu_item_help)
                AccountMenuItem.RATE_US -> resourceProvider.getString(R.string.menu_item_rate_us)
                AccountMenuItem.SIGN_OUT -> resourceProvider.getString(R.string.menu_item_sign_out)
            }
    }
}
