/*
 * Turns one push topic on or off and emits the matching state changes. The in-progress flag is
 * raised first. The subscribed flag is set only if the push client call succeeds. The in-progress
 * flag is cleared last.
 */
package melvetix.android.userNotifications.state.commands

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxCompletable
import melvetix.android.core.ResourceProvider
import melvetix.android.push.PushClient
import melvetix.android.state.SapphireCommand
import melvetix.android.userNotifications.state.UserNotificationState
import melvetix.android.userNotifications.state.UserNotificationStateActions

/**
 * Subscribes to or unsubscribes from one push topic. The switch shows progress until the push
 * client answers, and stays as it was if the change fails.
 */
class SetTopicEnabledCommand(
    private val topic: String,
    private val enabled: Boolean,
    private val pushClient: PushClient,
    resourceProvider: ResourceProvider
) : SapphireCommand<UserNotificationState> {

    override fun actions(): Observable<(UserNotificationState) -> UserNotificationState> {
        // rxCompletable is cold, so the push call runs only when the returned stream is
        // subscribed.
        val change = rxCompletable {
            if (enabled) pushClient.subscribe(topic) else pushClient.unsubscribe(topic)
        }
        val done: Observable<(UserNotificationState) -> UserNotificationState> = change
            .andThen(Observable.just(UserNotificationStateActions.setTopicSubscribed(topic, enabled)))
            .onErrorResumeNext(Observable.empty())
        // A failed call completes without emitting, so concatWith still clears the in-progress
        // flag.
        return done
            .startWith(UserNotificationStateActions.setToggleInProgress(topic, true))
            .concatWith(Observable.just(UserNotificationStateActions.setToggleInProgress(topic, false)))
    }
}
