/*
 * Each action returns a function that copies a ProfileState with one field changed, leaving the
 * input unchanged.
 */
package melvetix.android.account

object ProfileStateActions {

    fun setNotificationCount(notificationCount: Int) = { state: ProfileState ->
        state.copy(notificationCount = notificationCount)
    }

    fun setIsLoggedIn(isLoggedIn: Boolean) = { state: ProfileState ->
        state.copy(isLoggedIn = isLoggedIn)
    }
}
