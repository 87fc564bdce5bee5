package melvetix.android.account

/**
 * The text drawn in a menu row's badge, such as the unread notifications count.
 */
data class AccountMenuItemBadge(val text: String)
