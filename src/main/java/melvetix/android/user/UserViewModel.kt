/*
 * Sits between UI callers and a UserStore, reading favorites, upvotes and flagged reviews from the
 * store's wrapped state and changing them by running commands on the store. At construction it
 * subscribes to the auth service: turning logged in loads favorite deals and the push
 * subscription, turning logged out resets the state, and each real user profile is applied to the
 * store. It also watches per-item follow load states to show a failure alert. Logout and account
 * deletion run asynchronously, and deletion is announced through a channel that callers collect as
 * a Flow.
 */
package melvetix.android.user

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.v2.MelvetixAuthService
import melvetix.android.core.model.user.User
import melvetix.android.core.network.clients.FollowersApiClient
import melvetix.android.core.network.clients.ReviewApiClient
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.onesignal.MelvetixOneSignal
import melvetix.android.push.PushClient
import melvetix.android.push.PushTokenDataStore
import melvetix.android.state.run
import melvetix.android.ui.botanic.BottomAlert
import melvetix.android.ui.botanic.BottomAlertMessage
import melvetix.android.user.state.UserState
import melvetix.android.user.state.UserStore
import melvetix.android.user.state.commands.DeleteReviewUpvoteCmd
import melvetix.android.user.state.commands.FollowCmd
import melvetix.android.user.state.commands.LoadFavoriteDealsCmd
import melvetix.android.user.state.commands.LoadPushSubscriptionCmd
import melvetix.android.user.state.commands.ReportReviewCommand
import melvetix.android.user.state.commands.UpvoteReviewCmd
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.user.FollowType
import melvetix.mobile.networking.models.common.ReviewType
import javax.inject.Singleton

@Singleton
class UserViewModel(
  private val store: UserStore,
  private val followersApiClient: FollowersApiClient,
  private val reviewApiClient: ReviewApiClient,
  private val authService: MelvetixAuthService,
  private val userApiClient: UserApiClient,
  private val pushTokenDataStore: PushTokenDataStore,
  private val pushClient: PushClient,
  private val onesignal: MelvetixOneSignal,
  private val resourceProvider: ResourceProvider,
) {
  /**
   * Created with no capacity, so this is a rendezvous channel: the trySend in deleteAccount only
   * delivers if a collector of observeAccountDeleted is already waiting, and receiveAsFlow hands
   * each value to just one collector.
   */
  private val accountDeletedChannel = Channel<Unit>()
  /**
   * Used only by logout, which switches each launch to the IO dispatcher.
   */
  private val coroutineScope = CoroutineScope(Dispatchers.Default)
  private val logger = Logger.withContext("UserViewModel")

  val state: UserState
    get() = store.state.wrappedState

  /**
   * The three subscriptions start as soon as the instance is built, so a logged-in value emitted
   * at once triggers load here; the fields above are initialized first because property
   * initializers run in declaration order.
   */
  init {
    handleOnLoggedInChanged()
    handleOnUserChanged()
    handleOnFollowFailed()
  }

  /**
   * The key selector compares the dispensary favorite set, so unrelated state changes are skipped;
   * any change to that set still re-emits, e.g. going from {1,2} to {1,2,3} emits true twice for
   * id 1.
   */
  fun observeFollowingDispensary(id: Long): Observable<Boolean> =
      store
          .observeWrappedState()
          .distinctUntilChanged {
            it.favoriteIds[FollowType.DISPENSARY]
          }
          .map { it.favoriteIds[FollowType.DISPENSARY]?.contains(id) ?: false }

  fun followDispensary(id: Long) = favorite(id, FollowType.DISPENSARY, true)

  fun unFollowDispensary(id: Long) = favorite(id, FollowType.DISPENSARY, false)

  /**
   * A one-time snapshot read; a missing DISPENSARY entry counts as not followed.
   */
  fun followsDispensary(dispensaryId: Long): Boolean =
      store.state.wrappedState.favoriteIds[FollowType.DISPENSARY]
          ?.contains(dispensaryId) ?: false

  /**
   * The new value is the opposite of what the state holds at call time, so the result depends on
   * the store having applied earlier toggles.
   */
  fun toggleFavoriteMenuDeal(id: Long) {
    favorite(id, FollowType.MENU_DEAL, !isFavoriteMenuDeal(id))
  }

  fun toggleFavoritePromotion(id: Long) {
    favorite(id, FollowType.DISPENSARY_DEAL, !isFavoritePromotion(id))
  }

  fun toggleFavoriteStrain(id: Long) {
    favorite(id, FollowType.STRAIN, !isFavoriteStrain(id))
  }

  /**
   * The returned Disposable comes straight from store.run, so the caller owns it.
   */
  fun upvoteReview(id: Long): Disposable =
      store.run(UpvoteReviewCmd(id, reviewApiClient))

  fun deleteReviewUpvote(id: Long): Disposable =
      store.run(DeleteReviewUpvoteCmd(id, reviewApiClient))

  fun reportStrainReview(id: Long) = reportReview(id, ReviewType.STRAIN_REVIEWS)

  fun reportProductReview(id: Long) = reportReview(id, ReviewType.PRODUCT_REVIEWS)

  /**
   * ReviewType picks which review collection the report targets; the result is whatever store.run
   * returns.
   */
  private fun reportReview(id: Long, type: ReviewType) =
      store.run(ReportReviewCommand(id, type, reviewApiClient))

  fun isFavoriteMenuDeal(id: Long): Boolean =
      state.favoriteIds[FollowType.MENU_DEAL]?.contains(id) ?: false

  fun isFavoritePromotion(id: Long): Boolean =
      state.favoriteIds[FollowType.DISPENSARY_DEAL]?.contains(id) ?: false

  fun isFavoriteStrain(id: Long): Boolean =
      state.favoriteIds[FollowType.STRAIN]?.contains(id) ?: false

  fun didUpvoteReview(id: Long): Boolean =
      state.upvotedReviewIds.contains(id)

  /**
   * Same scheme as observeFollowingDispensary but through observeState, so the wrapped state is
   * reached inside each lambda.
   */
  fun observeIsFavoriteDeal(id: Long): Observable<Boolean> =
      store
          .observeState()
          .distinctUntilChanged { it.wrappedState.favoriteIds[FollowType.MENU_DEAL] }
          .map { it.wrappedState.favoriteIds[FollowType.MENU_DEAL]?.contains(id) ?: false }

  fun observeIsFavoritePromotion(id: Long): Observable<Boolean> =
      store
          .observeState()
          .distinctUntilChanged { it.wrappedState.favoriteIds[FollowType.DISPENSARY_DEAL] }
          .map { it.wrappedState.favoriteIds[FollowType.DISPENSARY_DEAL]?.contains(id) ?: false }

  /**
   * Mapping before distinctUntilChanged compares the sets by equality, so this emits only when the
   * MENU_DEAL set itself changes; a missing entry becomes an empty set.
   */
  fun observeFavoriteDealIds(): Observable<Set<Long>> =
      store
          .observeWrappedState()
          .map { it.favoriteIds[FollowType.MENU_DEAL] ?: emptySet() }
          .distinctUntilChanged()

  fun observeFavoritePromotionIds(): Observable<Set<Long>> =
      store
          .observeWrappedState()
          .map { it.favoriteIds[FollowType.DISPENSARY_DEAL] ?: emptySet() }
          .distinctUntilChanged()

  fun observeFavoriteStrainIds(): Observable<Set<Long>> =
      store
          .observeWrappedState()
          .map { it.favoriteIds[FollowType.STRAIN] ?: emptySet() }
          .distinctUntilChanged()

  fun observeIsFavoriteStrain(id: Long): Observable<Boolean> =
      store
          .observeState()
          .distinctUntilChanged { it.wrappedState.favoriteIds[FollowType.STRAIN] }
          .map { it.wrappedState.favoriteIds[FollowType.STRAIN]?.contains(id) ?: false }

  fun observeReviewUpvoted(id: Long): Observable<Boolean> =
      store.observeState()
          .distinctUntilChanged { it.wrappedState.upvotedReviewIds }
          .map { it.wrappedState.upvotedReviewIds.contains(id) }

  fun observeReviewReported(id: Long): Observable<Boolean> =
      store.observeState()
          .distinctUntilChanged { it.wrappedState.flaggedReviewIds }
          .map { it.wrappedState.flaggedReviewIds.contains(id) }

  /**
   * Each call wraps the same channel, so several collectors split the values rather than each
   * receiving them.
   */
  fun observeAccountDeleted(): Flow<Unit> =
      accountDeletedChannel.receiveAsFlow()

  /**
   * User.NONE is filtered out, so logged-out placeholders never reach handleOnUserChanged.
   */
  fun observeUser(): Observable<User> =
      authService.observeUser()
          .filter { it != User.NONE }
          .distinctUntilChanged()

  /**
   * favorite true follows, false unfollows; every follow and toggle method funnels through here.
   */
  private fun favorite(id: Long, type: FollowType, favorite: Boolean) {
    store.run(FollowCmd(followersApiClient, id, type, favorite))
  }

  /**
   * distinctUntilChanged keeps a repeated logged-in value from reloading; the Disposable returned
   * by load is not kept.
   */
  private fun handleOnLoggedInChanged() {
    authService.observeLoggedIn()
        .distinctUntilChanged()
        .subscribe(
            { loggedIn: Boolean ->
              if (loggedIn) load() else store.dispatchWrapped(UserState.ResetAction)
            }
        )
  }

  private fun handleOnUserChanged() {
    observeUser()
        .subscribe(
            { user: User ->
              store.dispatchWrapped(UserState.ApplyUserProfileAction(user))
            }
        )
  }

  // Shows an alert whenever a single follow request (keyed by type and id) turns into an error.
  private fun handleOnFollowFailed() {
    // Each emission flattens the nested type to id to load-state map into ((type, id), state)
    // pairs; groupBy gives every pair key its own stream and distinctUntilChanged alerts only on a
    // change into error. For (STRAIN, 5) going Loading, Error, Error one alert is shown; Loading,
    // Error, Loading, Error shows two.
    store
        .observeWrappedState()
        .flatMapIterable { state ->
          state.followLoadStates.flatMap { entry ->
            val idLoadStates = entry.value.entries
            idLoadStates.map { idLoadState -> Pair(Pair(entry.key, idLoadState.key), idLoadState.value) }
          }
        }
        .groupBy { it.first }
        .flatMap { group ->
          group.map { it.second }
              .distinctUntilChanged()
              .filter { it.isError }
        }
        .subscribe {
          BottomAlert.send(
              BottomAlertMessage(
                  R.drawable.ic_outline_cancel_24,
                  resourceProvider.getString(R.string.follow_failed)
              )
          )
        }
  }

  /**
   * Both commands are started here, in this order, and gathered so a single dispose would stop
   * both.
   */
  private fun load(): Disposable {
    val disposable = CompositeDisposable()
    disposable += store.run(LoadFavoriteDealsCmd(userApiClient))
    disposable += store.run(LoadPushSubscriptionCmd(
        userApiClient,
        pushTokenDataStore,
        onesignal,
    ))

    return disposable
  }

  fun subscribeToMarketingUpdates(): Completable {
    // rxCompletable is cold, so the push client call only happens when the Completable is
    // subscribed.
    return rxCompletable {
      pushClient.subscribe("marketing-updates")
    }
  }

  private fun unsubscribeFromMarketingUpdates(): Completable {
    return rxCompletable {
      pushClient.unsubscribe("marketing-updates")
    }
  }

  fun deleteAccount() {
    // Fire-and-forget: the subscribe returns at once and a failure is only logged, so logout and
    // the deletion signal do not wait for it.
    unsubscribeFromMarketingUpdates().subscribe({}, { logger.error("Failed to unsubscribe from marketing updates", it) })
    logout()
    // Sent right after logout only launches its coroutine, so collectors hear of the deletion
    // before sign-out has finished.
    accountDeletedChannel.trySend(Unit)
  }

  fun logout() {
    // The launch returns immediately; success or failure is reported only through a bottom alert.
    coroutineScope.launch(Dispatchers.IO) {
      try {
        authService.logout()
        BottomAlert.send(
          BottomAlertMessage(
            R.drawable.ic_check_circle_outline_2,
            resourceProvider.getString(R.string.successful_signed_out)
          )
        )
      } catch (error: Throwable) {
        // Catching Throwable also catches cancellation of this coroutine, which is then logged and
        // alerted as a logout failure.
        logger.error("Failed to log out", error)
        BottomAlert.send(
          BottomAlertMessage(
            R.drawable.ic_outline_cancel_24,
            "Unable to log out!"
          )
        )
      }
    }
  }
}
