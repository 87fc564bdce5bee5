/*
 * Immutable account snapshot; defaults are zero notifications and logged out.
 */
package melvetix.android.account

data class AccountState(
  val notificationCount: Int = 0,
  val isLoggedIn: Boolean = false
)
