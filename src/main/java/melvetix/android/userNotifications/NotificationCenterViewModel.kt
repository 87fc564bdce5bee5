/*
 * Drives a notification center screen by running commands against a UserNotificationStore and
 * turning its state into recycler view models, a loading flag and navigation requests. init wires
 * four subscriptions: marking unread notifications read after a successful load (added only if
 * logged in at that moment), resetting state when login turns false, an initial full load, and
 * mirroring login status into the store. Paging and refresh build LoadNotificationsPageCommand
 * from the store's current paging context. Callers own every returned Disposable and must dispose
 * it to stop the work.
 */
package melvetix.android.userNotifications

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.user.toAnalyticsData
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.displaymodels.UserNotificationDisplayModel
import melvetix.android.core.ui.rv.ListItemSpacingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.push.PushClient
import melvetix.android.state.run
import melvetix.android.state.writeTo
import melvetix.android.ui.recyclerview.EmptyVM
import melvetix.android.userNotifications.state.LoadNotificationsPageCommand
import melvetix.android.userNotifications.state.UserNotificationCmdFactory
import melvetix.android.userNotifications.state.UserNotificationState
import melvetix.android.userNotifications.state.UserNotificationStateActions
import melvetix.android.userNotifications.state.UserNotificationStore
import melvetix.android.userNotifications.state.commands.NotificationCenterLoadCommand
import melvetix.android.userNotifications.state.commands.SetTopicEnabledCommand
import melvetix.mobile.models.user.UserNotification

class NotificationCenterViewModel(
    private val store: UserNotificationStore,
    private val authService: MelvetixAuthService,
    private val userApiClient: UserApiClient,
    private val pushClient: PushClient,
    private val cmdFactory: UserNotificationCmdFactory,
    private val resourceProvider: ResourceProvider,
    private val navigator: Navigator
) {
    /**
     * A PublishSubject keeps no history, so a Webpage request emitted before anyone subscribes to
     * observeNavigationDestination is lost.
     */
    private val navigationRequestSubject = PublishSubject.create<NavigationRequest>()

    fun init(): Disposable {
        return CompositeDisposable().apply {
            // Login is checked once here; a user who logs in after init never gets the
            // mark-as-read handler from this call.
            if (authService.loggedIn) {
                add(handleMarkAllNotificationsAsRead())
            }
            add(handleResetOnLogout())
            add(refresh())
            add(authService.observeLoggedIn().writeTo(store, UserNotificationStateActions::setIsLoggedIn))
        }
    }

    fun loadMoreNotifications(): Disposable {
        // With no further pages, no command runs and a no-op Disposable is returned.
        if (!store.state.pagingContext.hasMore) {
            return Disposables.empty()
        }
        return store.run(LoadNotificationsPageCommand(store.state.pagingContext.nextPage(), userApiClient))
    }

    fun refresh(): Disposable {
        return store.run(NotificationCenterLoadCommand(authService, userApiClient, pushClient))
    }

    fun refreshNotifications(): Disposable {
        // Skipping while a load is in progress keeps a second refresh from overlapping it; reset()
        // restarts paging from the first page.
        if (authService.loggedIn && !store.state.loadState.inProgress) {
            return store.run(LoadNotificationsPageCommand(store.state.pagingContext.reset(), userApiClient))
        }

        return Disposables.empty()
    }

    fun observeRecyclerViewModels(): Observable<List<MappingModel<*>>> {
        // Each stream re-emits the whole state when its slice changes: load-state changes pass
        // only on success or error, and data changes only while the load state is success. One
        // state change can fire several streams, so createVMs may run more than once per update.
        return Observable.merge(
            store.observeState().distinctUntilChanged { it.loadState }.filter { it.loadState.isSuccess || it.loadState.isError },
            store.observeState().distinctUntilChanged { it.data }.filter { it.loadState.isSuccess },
            store.observeState().distinctUntilChanged { it.subscribedTopics },
            store.observeState().distinctUntilChanged { it.toggleInProgress }
        ).map { createVMs(it) }
    }

    fun observeLoading(): Observable<Boolean> =
        store.observeState()
            .distinctUntilChanged { it.loadState }
            .map { it.loadState.inProgress }

    fun observeNavigationDestination(): Observable<NavigationRequest> = navigationRequestSubject

    fun selectNotification(notification: UserNotification) {
        navigationRequestSubject.onNext(NavigationRequest.Webpage(notification.url, false))
    }

    fun selectFindStores() {
        navigator.navigateTo(NavigationRequest.Finder())
    }

    fun toggleNotification(topic: String): Disposable {
        // The target is the opposite of the current subscription: a subscribed topic gets
        // disabled, any other gets enabled.
        val enabled = !store.state.subscribedTopics.contains(topic)

        return store.run(SetTopicEnabledCommand(topic, enabled, pushClient, resourceProvider))
    }

    internal fun createVMs(state: UserNotificationState): List<MappingModel<*>> {
        val vms = mutableListOf<MappingModel<*>>()

        // An error hides everything else, topic toggles included.
        if (state.loadState.isError) {
            vms += BotanicErrorVM(resourceProvider.getString(R.string.user_notifications_error_message))
            return vms
        }

        // Order status is never listed; when logged out only marketing updates are shown
        state.availablePushTopics.forEachIndexed { i, topic ->
            if (topic.topic != "order-status" &&
                (topic.topic == "marketing-updates" || state.isLoggedIn)) {
                // The event carries the inverse of the current subscription, the value a tap would
                // request.
                vms += NotificationSettingRVM(topic.title, topic.description, state.toggleInProgress.contains(topic.topic), state.subscribedTopics.contains(topic.topic),
                    NotificationCenterEvent.TopicToggleChanged(topic.topic, !state.subscribedTopics.contains(topic.topic)))
                // The spacer check uses the unfiltered list's last index; with topics [a, b,
                // order-status], b at index 1 is below 2 and gets a spacer even though nothing
                // follows it.
                if (i < state.availablePushTopics.lastIndex) {
                    vms += ListItemSpacingVM(R.dimen.space_medium_3)
                }
            }
        }

        // Logged-out users see only the topic toggles.
        if (!state.isLoggedIn) {
            return vms
        }

        // The empty state needs a finished successful load; while still loading with no data,
        // nothing more is added.
        if (state.data.isEmpty() && state.loadState.isSuccess) {
            vms += EmptyVM(
                title = resourceProvider.getString(R.string.user_notifications_empty_message),
                message = "",
                ctaText = resourceProvider.getString(R.string.user_notifications_empty_cta),
                ctaClickEvent = NotificationCenterEvent.FindStoresClick
            )
            return vms
        }

        vms += state.data.map {
            NotificationRVM(
                notification = UserNotificationDisplayModel(it),
                clickEvent = NotificationCenterEvent.NotificationClick(it),
                impressionEvent = AnalyticsPayloadV2("dispensary_update", it.toAnalyticsData().toMutableMap())
            )
        }

        return vms
    }

    /**
     * distinctUntilChanged on loadState makes this fire once per load reaching success with unread
     * items, and the mark-read command's actions are dispatched into the store.
     */
    private fun handleMarkAllNotificationsAsRead(): Disposable {
        return store
            .observeState()
            .distinctUntilChanged { it.loadState }
            .filter { it.loadState.isSuccess && it.unreadCount > 0 }
            .flatMap { cmdFactory.markUpdatesAsRead().actions() }
            .subscribe(store::dispatch)
    }

    /**
     * Only a false login value dispatches the reset; errors are consumed by the empty onError
     * handler.
     */
    private fun handleResetOnLogout(): Disposable {
        return authService.observeLoggedIn().subscribeBy(
            onError = {},
            onNext = {
                if (!it) {
                    store.dispatch(UserNotificationState.resetAction)
                }
            }
        )
    }
}
