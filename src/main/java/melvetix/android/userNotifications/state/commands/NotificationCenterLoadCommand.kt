/*
 * Builds the notification center's opening load as one ordered stream of state actions. The two
 * push topic requests come first; each maps to a setter and drops its own error. For a signed-out
 * user only a Success load state follows. For a signed-in user the unread count follows, then a
 * page command with a default paging context, which sets the load state itself.
 */
package melvetix.android.userNotifications.state.commands

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.push.PushClient
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.userNotifications.state.LoadNotificationsPageCommand
import melvetix.android.userNotifications.state.UserNotificationState
import melvetix.android.userNotifications.state.UserNotificationStateActions

/**
 * Opens the notification center: the topics on offer and those subscribed to, then for a signed-in
 * user the unread count and the first page of notifications.
 */
class NotificationCenterLoadCommand(
    private val authService: MelvetixAuthService,
    private val userApiClient: UserApiClient,
    private val pushClient: PushClient
) : SapphireCommand<UserNotificationState> {

    /**
     * concat subscribes to each source only after the previous one completes, so the requests run
     * one after another, not in parallel.
     */
    override fun actions(): Observable<(UserNotificationState) -> UserNotificationState> {
        // A failed topic request leaves that part of the settings as it was.
        val topics = rxSingle { pushClient.getAvailableTopics() }
            .toObservable()
            .map<(UserNotificationState) -> UserNotificationState> { UserNotificationStateActions.setAvailablePushTopics(it) }
            .onErrorResumeNext(Observable.empty())
        val subscribed = rxSingle { pushClient.getSubscribedTopics() }
            .toObservable()
            .map<(UserNotificationState) -> UserNotificationState> { UserNotificationStateActions.setSubscribedTopics(it) }
            .onErrorResumeNext(Observable.empty())
        // loggedIn is read once, when actions() is called; signing in later does not change a
        // stream already built.
        if (!authService.loggedIn) {
            return Observable.concat(topics, subscribed, Observable.just(UserNotificationStateActions.setLoadState(LoadState.Success)))
        }
        return Observable.concat(
            topics,
            subscribed,
            LoadUnreadNotificationsCountCmd(userApiClient).actions(),
            LoadNotificationsPageCommand(SapphirePagingContext(), userApiClient).actions()
        )
    }
}
