package melvetix.android.userNotifications.state

import io.reactivex.Observable
import java.time.ZonedDateTime
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.state.SapphireCommand

class UserNotificationCmdFactory(private val userApiClient: UserApiClient) {

    /**
     * Marks everything up to now as read; the badge clears only once the server has accepted it,
     * and a failure leaves the count as it was.
     */
    fun markUpdatesAsRead(): SapphireCommand<UserNotificationState> = object : SapphireCommand<UserNotificationState> {
        override fun actions(): Observable<(UserNotificationState) -> UserNotificationState> =
            userApiClient.markNotificationsAsRead(ZonedDateTime.now())
                .andThen(Observable.just(UserNotificationStateActions.setUnreadCount(0)))
                .onErrorResumeNext(Observable.empty())
    }
}
