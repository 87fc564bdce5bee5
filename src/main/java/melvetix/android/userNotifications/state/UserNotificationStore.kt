package melvetix.android.userNotifications.state

import io.reactivex.Observable
import javax.inject.Singleton
import melvetix.android.state.SapphireStore

/**
 * One store for the app, so the bottom-nav badge, the account menu and the notification center
 * share the same unread count.
 */
@Singleton
class UserNotificationStore : SapphireStore<UserNotificationState>(UserNotificationState.NONE)

fun UserNotificationStore.observeUnreadCount(): Observable<Int> = observeState().map { it.unreadCount }
