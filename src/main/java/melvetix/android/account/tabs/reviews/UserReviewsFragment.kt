/*
 * Hosts the reviews tab with a back toolbar and shows a tapped review in a bottom sheet.
 * setupPresenter creates a ReviewsPresenter over the reviews store and attaches this fragment. On
 * a click, showReviewDetails passes only the review id to the sheet, which looks the review up in
 * its injected store.
 */
package melvetix.android.account.tabs.reviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import melvetix.android.account.R
import melvetix.android.account.databinding.UserReviewDetailFragmentBinding
import melvetix.android.account.tabs.MyAccountTabFragment
import melvetix.android.account.tabs.store.ReviewsStore
import melvetix.android.core.ui.ext.bind
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.android.ui.common.BotanicToolBar
import melvetix.mobile.models.user.UserReview
import melvetix.mobile.ui.user.UserReviewViewModel

class UserReviewsFragment : MyAccountTabFragment(), UserReviewsView {

  private val toolbar: BotanicToolBar by bind(R.id.toolbar)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.user_reviews_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar.title = getString(R.string.reviews)
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    // The back arrow finishes the whole activity, not just this fragment.
    toolbar.setNavigationOnClickListener { activity?.finish() }
  }

  override fun setupPresenter() {
    presenter = ReviewsPresenter(reviewsStore.get(), userApiClient, resourceProvider)
    presenter.attachView(this)
  }

  /**
   * ReviewsPresenter reaches this by casting its view to UserReviewsView.
   */
  override fun showReviewDetails(review: UserReview) {
    // No tag is given, so each click adds another sheet.
    UserReviewBottomSheetDialog.newInstance(review).show(childFragmentManager, null)
  }

  class UserReviewBottomSheetDialog :
    BotanicBottomSheetDialogFragment() {
    /**
     * The title stays blank until getContentView has found the review.
     */
    override fun getTitle(): String = userReviewViewModel?.getTitle() ?: ""
    lateinit var reviewsStore: ReviewsStore

    private var viewBinding: UserReviewDetailFragmentBinding? = null
    private var userReviewViewModel: UserReviewViewModel? = null

    override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
      // -1 marks a missing argument; the sheet gets no content view in that case or when the id is
      // not in the store's loaded data.
      val reviewId = arguments?.getLong("reviewId", -1L) ?: -1L
      if (reviewId == -1L) return null
      // reviewsStore must already be injected here, or the lateinit read throws.
      val review = reviewsStore.state.data.firstOrNull { it.id == reviewId } ?: return null
      userReviewViewModel = UserReviewViewModel(review)
      viewBinding = UserReviewDetailFragmentBinding.inflate(inflater, parent, false)
      viewBinding?.userReviewDate?.text = userReviewViewModel?.getCreatedAt()
      viewBinding?.userReviewText?.text = userReviewViewModel?.text
      viewBinding?.userReviewRating?.rating = review.rating.toFloat()
      viewBinding?.userReviewRating?.setIsIndicator(true)
      return viewBinding?.root
    }

    companion object {

      /**
       * Only the id goes into the arguments, so the sheet shows whatever the store holds for that
       * id when it builds its view.
       */
      fun newInstance(review: UserReview): UserReviewBottomSheetDialog {
        val frag = UserReviewBottomSheetDialog()
        val bundle = bundleOf(
          "reviewId" to review.id
        )
        frag.arguments = bundle
        return frag
      }
    }
  }
}
