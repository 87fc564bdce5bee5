/*
 * Drives the reviews tab of a dispensary screen by turning view events into reviews-store commands
 * and reviews-store state into view models for the view. First-page loads wait for a successful
 * dispensary state, then feed the load command's actions into the reviews store through a
 * SapphireStoreDispatcher; next-page, vote and flag requests follow the same path. Two store
 * subscriptions update the view: a full re-render when the load state changes or a vote succeeds,
 * and an append when a page load succeeds. Expanded review ids are kept in the reviews store, so
 * both rendering paths mark reviews expanded the same way.
 */
package melvetix.android.dispensary.reviews

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ResourceProvider
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.model.dispensary.isDoctor
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.rx.subscribeWithOnNext
import melvetix.android.core.ui.botanic.BotanicErrorVH
import melvetix.android.core.ui.botanic.BotanicErrorVM
import melvetix.android.core.ui.rv.LoadingVM
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.R
import melvetix.android.dispensary.common.DispensaryTabEvent
import melvetix.android.dispensary.common.DispensaryTabPresenter
import melvetix.android.dispensary.common.DispensaryTabView
import melvetix.android.dispensary.core.DispensaryStateActions
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.dispensary.reviews.store.DispensaryReviewsCommandFactory
import melvetix.android.dispensary.reviews.store.DispensaryReviewsState
import melvetix.android.dispensary.reviews.store.DispensaryReviewsStore
import melvetix.android.nav.NavigationRequest
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.ui.recyclerview.WriteReviewVM
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.review.DispensaryReview

class ReviewsTabPresenter internal constructor(
    dispensaryStore: DispensaryStore,
    private val reviewsStore: DispensaryReviewsStore,
    private val reviewsCommandFactory: DispensaryReviewsCommandFactory,
    private val resourceProvider: ResourceProvider,
    private val authHelper: AuthHelper
) : DispensaryTabPresenter(dispensaryStore) {

    /**
     * Read from the dispensary store on every access, so the slug and name come from the current
     * state rather than a value captured at construction.
     */
    private val dispensary: Dispensary get() = dispensaryStore.state.dispensary

    override fun init() {
        super.init()
        // When the reviews store already reports a completed load, its state is reused and no new
        // first-page load starts.
        if (reviewsStore.state.loadState.isCompleted) return
        loadPage()
    }

    override fun observeView() {
        observeEvent()
    }

    override fun observeStore() {
        renderReviewsOnReviewsChanged()
        appendReviewsOnPageLoaded()
        navigateToWriteReviewOnLinkOpened()
    }

    private fun observeEvent() {
        safeObserveView { view ->
            view.observeEvents().subscribe {
                handleEvent(it)
            }
        }
    }

    /**
     * Each check is independent and matches by type; an event of any other type is ignored.
     */
    private fun handleEvent(event: Any) {
        if (event is ReviewTabEvent.ToggleHelpful) toggleHelpfulOnHelpfulClicked(event)
        if (event is DispensaryTabEvent.LoadNextPage) loadNextPageOnLoadMore()
        if (event is ReviewTabEvent.FlagReview) flagReviewOnFlagClicked(event)
        // Navigation here goes straight to the view, with no auth step, unlike voting and
        // flagging.
        if (event is ReviewTabEvent.WriteReviewClick) view?.navigateTo(createWriteReviewRequest())
        if (event is ReviewTabEvent.ExpandReview) updateExpandedReviewsOnExpandReview(event)
        if (event is BotanicErrorVH.RetryClicked) loadPage()
    }

    private fun updateExpandedReviewsOnExpandReview(event: ReviewTabEvent.ExpandReview) {
        // Set semantics make repeated expand or collapse events for the same id harmless.
        reviewsStore.dispatch { state ->
            state.copy(expandedReviewIds = if (event.expanded) {
                state.expandedReviewIds + event.reviewId
            } else {
                state.expandedReviewIds - event.reviewId
            })
        }
    }

    private fun loadPage() {
        // The slug is only usable after the dispensary loads, so this waits for the first
        // successful dispensary state, takes one, and reads the paging context at that moment;
        // retry after an error re-enters here.
        safeObserveView { view ->
            dispensaryStore.observeState()
                .filter { it.loadState.isSuccess }
                .take(1)
                .flatMap { state ->
                    reviewsCommandFactory
                        .loadCommand(state.dispensary.slug, reviewsStore.state.pagingContext)
                        .actions()
                }
                .subscribeWith(SapphireStoreDispatcher(reviewsStore))
        }
    }

    private fun loadNextPageOnLoadMore() {
        // Unlike loadPage, this does not wait for the dispensary to load; it reads the slug from
        // the current dispensary state.
        safeObserveView { view ->
            reviewsCommandFactory
                .loadNextCommand(dispensary.slug, reviewsStore.state.pagingContext)
                .actions()
                .subscribeWith(SapphireStoreDispatcher(reviewsStore))
        }
    }

    private fun toggleHelpfulOnHelpfulClicked(event: ReviewTabEvent.ToggleHelpful) {
        // The event passes through the auth transformer before any command is built, so voting
        // goes through the auth step first.
        safeObserveView { view ->
            Observable.just(event)
                .compose(authHelper.authTransformer())
                .flatMap {
                    // The vote flips the current flag: a review already upvoted by the current
                    // user sends false, otherwise true.
                    reviewsCommandFactory
                        .voteCommand(it.review.id, !it.review.isUpvotedByCurrentUser)
                        .actions()
                }
                .subscribeWith(SapphireStoreDispatcher(reviewsStore))
        }
    }

    private fun flagReviewOnFlagClicked(event: ReviewTabEvent.FlagReview) {
        safeObserveView { view ->
            Observable.just(event)
                .compose(authHelper.authTransformer())
                .flatMap {
                    reviewsCommandFactory
                        .flagCommand(event.reviewId)
                        .actions()
                }
                .subscribeWith(SapphireStoreDispatcher(reviewsStore))
        }
    }

    private fun navigateToWriteReviewOnLinkOpened() {
        // Fires at most once, when the dispensary has loaded and asks for the write-review screen.
        disposables += dispensaryStore.observeState()
            .filter { it.loadState.isSuccess && it.openWriteReview }
            .take(1)
            .observeOnMainThread()
            .subscribeWithOnNext {
                // The flag is cleared in the store before navigating, so later observers of the
                // dispensary state do not see the request again.
                dispensaryStore.dispatch(DispensaryStateActions.setOpenWriteReview(false))
                view?.navigateTo(createWriteReviewRequest())
            }
    }

    /**
     * A missing address, city or state becomes an empty string.
     */
    private fun createWriteReviewRequest(): NavigationRequest.WriteDispensaryReview {
        return NavigationRequest.WriteDispensaryReview(
                dispensary.slug,
                dispensary.name,
                dispensary.logoImage,
                dispensary.address?.city ?: "",
                dispensary.address?.state ?: ""
            )
    }

    private fun renderReviewsOnReviewsChanged() {
        // Two sources are merged: changes of loadState other than the initial one, and vote load
        // states reaching success; the final distinctUntilChanged drops a state emitted again by
        // both.
        disposables += reviewsStore.observeState()
            .distinctUntilChanged { it.loadState }
            .filter { !it.loadState.isInit }
            .mergeWith(reviewsStore.observeState()
                .distinctUntilChanged { it.voteLoadState }
                .filter { it.voteLoadState.isSuccess }
            )
            .distinctUntilChanged()
            .map { createVMs(it) }
            .subscribeOn(Schedulers.computation())
            .observeOnMainThread()
            .subscribeWithOnNext { vms ->
                view?.renderVMs(vms)
            }
    }

    private fun appendReviewsOnPageLoaded() {
        // Only transitions of the paging load state into Success append, and only the current
        // page's reviews, using the expanded ids at that moment.
        disposables += reviewsStore.observeState()
            .distinctUntilChanged { it.pagingLoadState }
            .filter { it.pagingLoadState == LoadState.Success }
            .map { createDispensaryReviewVMs(it.currentPage(), it.expandedReviewIds) }
            .subscribeOn(Schedulers.computation())
            .observeOnMainThread()
            .subscribeWithOnNext { vms ->
                view?.appendVMs(vms)
            }
    }

    /**
     * Cases are checked in order: in progress wins over an error, and an error wins over the
     * review list, so reviews present alongside a view error still show only the error.
     */
    private fun createVMs(state: DispensaryReviewsState): List<MappingModel<*>> = when {
        state.loadState == LoadState.InProgress -> listOf(LoadingVM())
        state.viewError != null -> listOf(BotanicErrorVM(resourceProvider.getString(R.string.reviews_label_error)))
        state.reviews.isEmpty() -> {
            // The empty-state text differs for doctors and dispensaries.
            val description = when (dispensary.isDoctor) {
                true -> resourceProvider.getString(R.string.empty_doctor_reviews_description)
                else -> resourceProvider.getString(R.string.empty_dispensary_reviews_description)
            }
            listOf(DispensaryEmptyReviewsVM(description))
        }
        else -> createDispensaryReviewVMs(state.reviews, state.expandedReviewIds).toMutableList().apply {
            // The write-review button is placed first, above every review.
            add(0, WriteReviewVM(
                resourceProvider.getString(R.string.dispensary_reviews_label_review_button),
                ReviewTabEvent.WriteReviewClick
            ))
        }
    }

    private fun createDispensaryReviewVMs(reviews: List<DispensaryReview>, expandedReviewIds: Set<Long>): List<MappingModel<*>> {
        val vms = mutableListOf<MappingModel<*>>()
        reviews.forEach { review ->
            vms.add(DispensaryReviewVM(review, expandedReviewIds.contains(review.id), resourceProvider))
        }
        return vms
    }

    /**
     * The base class's hook returns nothing here; this tab builds its view models from the reviews
     * state instead.
     */
    override fun createVMs(dispensary: Dispensary): List<MappingModel<*>> = emptyList()
}
