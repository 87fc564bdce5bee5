/*
 * The contract a review view model fulfils for the card: the state streams the card renders, and
 * actions whose Disposables the card keeps until it is disposed.
 */
package melvetix.android.ui.reviews

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface ConsumerReviewCardViewObserver {
    fun observeIsExpanded(): Observable<Boolean>
    fun observeHelpfulCounterText(): Observable<String?>
    fun observeDidUpvote(): Observable<Boolean>
    fun observeReported(): Observable<Boolean>
    fun expandReview()
    fun reportReview(): Disposable
    fun toggleUpvote(): Disposable
}
