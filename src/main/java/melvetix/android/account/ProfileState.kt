/*
 * Profile state: notification count 0 and logged out by default.
 */
package melvetix.android.account

data class ProfileState(
    val notificationCount: Int = 0,
    val isLoggedIn: Boolean = false
)
