/*
 * Loads the user's reviews page by page through the user API client, turns each into a card row,
 * and asks the view to show a review when its row is clicked. The base presenter calls
 * createLoadDataCall for paging and maps the stored state to rows through createTabVMs. Clicks
 * come back on the view's event stream.
 */
package melvetix.android.account.tabs.reviews

import io.reactivex.Single
import melvetix.android.account.tabs.MyAccountTabEvent
import melvetix.android.account.tabs.MyAccountTabPresenter
import melvetix.android.account.tabs.store.MyAccountTabPage
import melvetix.android.account.tabs.store.MyAccountTabState
import melvetix.android.account.tabs.store.ReviewsStore
import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.block.Card
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.ui.user.UserReviewViewModel

class ReviewsPresenter(
  override val store: ReviewsStore,
  private val userApiClient: UserApiClient,
  resourceProvider: ResourceProvider
) : MyAccountTabPresenter<UserReview>(store, resourceProvider) {

  /**
   * Keeps the base subscriptions and adds one for review clicks, which views that are not a
   * UserReviewsView ignore.
   */
  override fun observeView() {
    super.observeView()
    safeObserveView { view ->
      view.observeEvents()
        .ofType(MyAccountTabEvent.UserReviewClickEvent::class.java)
        .subscribe { event ->
          (view as? UserReviewsView)?.showReviewDetails(event.review)
        }
    }
  }

  /**
   * Returns a lambda, so the request runs only when it is invoked, and each invocation sends a new
   * request.
   */
  override fun createLoadDataCall(page: Int, perPage: Int): () -> Single<MyAccountTabPage<UserReview>> {
    return {
      userApiClient.getReviews(page, perPage).map { MyAccountTabPage(it) }
    }
  }

  override fun createTabVMs(state: MyAccountTabState<UserReview>): List<MappingModel<*>> {
    // Each review becomes one row whose card id is the review id as text, which UserReviewVM uses
    // for diffing; a null text becomes empty.
    return state.data.map { review ->
      val vm = UserReviewViewModel(review)
      UserReviewVM(
        Card(
          review.id.toString(),
          vm.getTitle(),
          vm.text.orEmpty(),
          review.rating,
          heroImage = vm.getImageUrl()
        ),
        review
      )
    }
  }
}
