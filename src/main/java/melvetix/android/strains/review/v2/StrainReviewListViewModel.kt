/*
 * Turns the review list store into separate streams for Compose and starts store commands. Each
 * public stream converts the store's Rx state into a Flow and keeps only distinct projected values
 * in the given scope. It is seeded from the current state, so it has a value before the first
 * emission. load and loadMore build commands from the store's current page and take. Both return
 * disposables that the caller must hold.
 */
package melvetix.android.strains.review.v2

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import kotlinx.coroutines.rx2.asFlow

import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.core.coroutines.ViewModelCoroutineScope
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.ui.viewmodel.selectDistinctIn
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireStoreDispatcher
import melvetix.android.state.run
import melvetix.android.strains.detail.ui.toStrainSensationVM
import melvetix.android.strains.review.list.grox.LoadMoreStrainReviewsCommand
import melvetix.android.strains.review.list.grox.LoadStrainReviewsCommand
import melvetix.android.strains.review.list.grox.StrainReviewListStore
import melvetix.android.ui.strain.review.StrainReviewViewModelFactory
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.models.strain.isEffectsEmpty

class StrainReviewListViewModel(
    private val reviewListStore: StrainReviewListStore,
    private val apiClient: StrainApiClient,
    private val strainReviewViewModelFactory: StrainReviewViewModelFactory,
    private val authHelper: AuthHelper,
    private val navigator: Navigator,
    coroutineScope: ViewModelCoroutineScope
) {

  /**
   * Null when the strain's effects are empty; otherwise the strain mapped to a sensation model.
   */
  val strainSensationViewModel = reviewListStore.observeState().asFlow()
      .selectDistinctIn(coroutineScope, initialState = reviewListStore.state) { viewState ->
        viewState.strain.takeUnless { it.isEffectsEmpty }?.toStrainSensationVM()
      }

  val reviewCount = reviewListStore.observeState().asFlow()
      .selectDistinctIn(coroutineScope, initialState = reviewListStore.state) { state ->
        state.strain.reviewCount
      }

  /**
   * True only while the store's load state is InProgress, so the completed and failed states both
   * hide the loading view.
   */
  val showLoadingView = reviewListStore.observeState().asFlow()
      .selectDistinctIn(coroutineScope, initialState = reviewListStore.state) { state ->
        state.loadState == LoadState.InProgress
      }

  /**
   * Every item starts collapsed.
   */
  val reviews = reviewListStore.observeState().asFlow()
      .selectDistinctIn(coroutineScope, initialState = reviewListStore.state) { state ->
        state.reviews.map { strainReviewViewModelFactory.newInstance(it, expanded = false) }
      }

  /**
   * Skips the request when the load state is already completed. Otherwise it fetches with the page
   * and take currently stored, and the store is updated through SapphireStoreDispatcher.
   */
  fun load(strainSlug: String): Disposable = when {
    reviewListStore.state.loadState.isCompleted
    -> Disposables.empty()

    else -> LoadStrainReviewsCommand(
        apiClient = apiClient,
        strainSlug = strainSlug,
        page = reviewListStore.state.page,
        take = reviewListStore.state.take
    ).actions()
        .subscribeWith(SapphireStoreDispatcher(reviewListStore))
  }

  /**
   * Asks for the page after the stored one: page 1 in the store yields a request for page 2, with
   * the current take passed as the offset. Unlike load, it takes the slug from the stored strain,
   * not from a parameter.
   */
  fun loadMore() = reviewListStore.run(
      LoadMoreStrainReviewsCommand(
          apiClient = apiClient,
          slug = reviewListStore.state.strain.slug,
          page = reviewListStore.state.page + 1,
          offset = reviewListStore.state.take
      )
  )

  val strain: Strain
    get() = reviewListStore.state.strain

  /**
   * Navigation happens only inside the auth helper's authenticated action. The slug is read from
   * the store when that action runs.
   */
  fun openReviewScreen(scopeId: String): Disposable = authHelper.performAuthenticatedAction {
    navigator.navigateTo(NavigationRequest.ComposeStrainReview(scopeId, strain.slug))
  }
}
