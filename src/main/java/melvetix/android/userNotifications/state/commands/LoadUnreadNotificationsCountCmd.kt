/*
 * Wraps the unread-count request as a store command: the single count the server returns becomes
 * one setUnreadCount action.
 */
package melvetix.android.userNotifications.state.commands

import io.reactivex.Observable
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.state.SapphireCommand
import melvetix.android.userNotifications.state.UserNotificationState
import melvetix.android.userNotifications.state.UserNotificationStateActions

/**
 * Refreshes the unread badge count; a failed request keeps the last known count.
 */
class LoadUnreadNotificationsCountCmd(
    private val userApiClient: UserApiClient
) : SapphireCommand<UserNotificationState> {

    /**
     * On error the stream completes empty instead of failing, so a failure never reaches the store
     * as an error or as a zero count.
     */
    override fun actions(): Observable<(UserNotificationState) -> UserNotificationState> =
        userApiClient.getNotificationsCount()
            .toObservable()
            .map<(UserNotificationState) -> UserNotificationState> { UserNotificationStateActions.setUnreadCount(it) }
            .onErrorResumeNext(Observable.empty())
}
