/*
 * Turns one notifications request into actions for the store. A successful response becomes a
 * single combined action that adds the page and marks loading as done.
 */
package melvetix.android.userNotifications.state

import io.reactivex.Observable
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.pageable.SapphirePagingContext

/**
 * Loads one page of notifications. Only the first page shows loading and errors; a later page
 * that fails leaves the list as it was.
 */
class LoadNotificationsPageCommand(
    private val pagingContext: SapphirePagingContext,
    private val userApiClient: UserApiClient
) : SapphireCommand<UserNotificationState> {

    /**
     * Page 0 is the first page; this is worked out once from the context given at construction.
     */
    private val isFirstPage = pagingContext.page == 0

    override fun actions(): Observable<(UserNotificationState) -> UserNotificationState> {
        val load = userApiClient.getNotifications(pagingContext.take, pagingContext.skip)
            .toObservable()
            .map<(UserNotificationState) -> UserNotificationState> {
                CompositeAction(
                    UserNotificationStateActions.addPage(it, pagingContext),
                    UserNotificationStateActions.setLoadState(LoadState.Success)
                )
            }
        return if (isFirstPage) {
            // For the first page the stream emits InProgress, then either the page together with
            // Success, or an Error carrying the exception.
            load.onErrorReturn { UserNotificationStateActions.setLoadState(LoadState.Error(it)) }
                .startWith(UserNotificationStateActions.setLoadState(LoadState.InProgress))
        } else {
            // On failure a later page emits nothing, so neither the data nor the paging context
            // changes.
            load.onErrorResumeNext(Observable.empty())
        }
    }
}
