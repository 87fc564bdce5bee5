/*
 * Adapts a single product review to the interfaces the review card reads from and reports actions
 * through. Fixed review fields are copied once at construction. The helpful count is kept locally
 * and pushed through a BehaviorSubject, so the card's counter text follows upvote toggles at once.
 * Report and upvote actions go through authHelper. Upvoted and reported states come from
 * userViewModel, and the expanded state comes from the supplied flow.
 */
package melvetix.android.product.detail

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asObservable
import melvetix.android.core.auth.ui.AuthHelper
import melvetix.android.ui.reviews.ConsumerReviewCardViewObserver
import melvetix.android.user.UserViewModel
import melvetix.mobile.models.product.ProductReview
import melvetix.mobile.ui.user.ConsumerReviewViewModel
import melvetix.mobile.ui.user.helpfulCountText

class ProductReviewViewModel(
    private val review: ProductReview,
    private val observeIsExpanded: Flow<Boolean>,
    private val expandReview: (Long) -> Unit,
    private val userViewModel: UserViewModel,
    private val authHelper: AuthHelper,
) : ConsumerReviewViewModel, ConsumerReviewCardViewObserver {

    override val createdAt = review.createdAt
    val id: Long = review.id
    val isPrivate: Boolean = review.isPrivate
    override val rating: Double = review.rating
    override val text = review.text
    /**
     * A review without a user gets an empty username rather than null.
     */
    override val username: String = review.user?.username.orEmpty()

    // Every new count is pushed to observers of the helpful counter text.
    private var helpfulCounter: Int = review.upvoteCount
        set(value) {
            field = value
            helpfulCounterSubject.onNext(value)
        }

    /**
     * Seeded with the initial count so each new subscriber first receives the current value. The
     * property initializer above writes the backing field directly, so its setter does not run
     * before this subject exists.
     */
    private val helpfulCounterSubject: Subject<Int> = BehaviorSubject.createDefault(helpfulCounter)

    override fun reportReview(): Disposable {
        return authHelper.performAuthenticatedAsyncAction {
            userViewModel.reportProductReview(id)
        }
    }

    override fun toggleUpvote(): Disposable {
        return authHelper.performAuthenticatedAsyncAction {
            // The local count moves before the userViewModel call. For example, 5 drops to 4 when
            // the review was already upvoted and the upvote is deleted, otherwise it rises to 6
            // and an upvote is sent.
            if (userViewModel.didUpvoteReview(id)) {
                helpfulCounter--
                userViewModel.deleteReviewUpvote(id)
            } else {
                helpfulCounter++
                userViewModel.upvoteReview(id)
            }
        }
    }

    override fun expandReview() {
        expandReview.invoke(id)
    }

    override fun observeDidUpvote(): Observable<Boolean> {
        return userViewModel.observeReviewUpvoted(id)
    }

    override fun observeHelpfulCounterText(): Observable<String?> {
        // Each count is turned into display text by helpfulCountText, and the declared type allows
        // that text to be null.
        return helpfulCounterSubject.map { helpfulCountText(it) }
    }

    override fun observeIsExpanded(): Observable<Boolean> {
        // Converts the coroutine Flow into an Rx Observable, as the card's observer interface
        // requires.
        return observeIsExpanded.asObservable()
    }

    override fun observeReported(): Observable<Boolean> {
        return userViewModel.observeReviewReported(id)
    }
}
