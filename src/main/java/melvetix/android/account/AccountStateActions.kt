/*
 * Builds reducers that return a copy of AccountState with one field replaced and the other
 * unchanged.
 */
package melvetix.android.account

object AccountStateActions {
  fun setNotificationCount(notificationCount: Int): (AccountState) -> AccountState = {
    it.copy(notificationCount = notificationCount)
  }

  fun setIsLoggedIn(isLoggedIn: Boolean): (AccountState) -> AccountState = {
    it.copy(isLoggedIn = isLoggedIn)
  }
}
