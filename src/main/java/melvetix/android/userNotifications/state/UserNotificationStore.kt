package melvetix.android.userNotifications.state

import io.reactivex.Observable
import javax.inject.Singleton
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.state.SapphireStore

/**
 * One store for the app, so the bottom-nav badge, the account menu and the notification center
 * share the same unread count. A sign-out clears it: a signed-out user has no notifications.
 */
@Singleton
class UserNotificationStore(authService: MelvetixAuthService) : SapphireStore<UserNotificationState>(UserNotificationState.NONE) {
    init {
        authService.observeLoggedIn().filter { !it }.subscribe { dispatch(UserNotificationState.resetAction) }
    }
}

fun UserNotificationStore.observeUnreadCount(): Observable<Int> = observeState().map { it.unreadCount }
