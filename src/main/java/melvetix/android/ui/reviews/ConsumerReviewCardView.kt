/*
 * Shows one consumer review as a card and connects it to a view model that also implements
 * ConsumerReviewCardViewObserver. bindTo first fills in the fixed fields and click handlers, then
 * subscribes to the view model's streams. It returns one Disposable that owns both the
 * subscriptions and the work started by clicks. The review text starts clipped to a preview
 * height. A one-time layout check decides whether read-more appears, and the expanded stream later
 * lifts the limit.
 */
package melvetix.android.ui.reviews

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.layoutInflater
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.ui.reviews.databinding.ConsumerReviewCardViewBinding
import melvetix.mobile.ui.user.ConsumerReviewViewModel
import melvetix.mobile.ui.user.getCreatedAtText

/**
 * Line cap for the collapsed preview, and also the threshold the layout check compares lineCount
 * against, so the two always agree.
 */
private const val PREVIEW_TEXT_MAX_LINES = 6

open class ConsumerReviewCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {
    val viewBinding = ConsumerReviewCardViewBinding.inflate(context.layoutInflater, this, true)

    init {
        // Lets child views draw past this frame's bounds and padding instead of being cut off.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * The type bound makes one object supply both review data and state streams; disposing the
     * result ends the subscriptions and any upvote or report work started from clicks.
     */
    fun <T : ConsumerReviewViewModel> bindTo(viewModel: T, resourceProvider: ResourceProvider): Disposable where T : ConsumerReviewCardViewObserver {
        val disposable = CompositeDisposable()
        disposable += bindViews(viewModel, resourceProvider)
        disposable += observeViewModel(viewModel)
        return disposable
    }

    private fun observeViewModel(viewModel: ConsumerReviewCardViewObserver): Disposable {
        val disposable = CompositeDisposable()
        // Each stream is moved to the main thread before its callback touches a widget.
        disposable += viewModel.observeHelpfulCounterText().observeOnMainThread().subscribe { viewBinding.helpfulCounter.text = it }
        // Only true acts; a later false does not collapse the text, because only bindViews resets
        // maxLines to the preview.
        disposable += viewModel.observeIsExpanded().observeOnMainThread().subscribe { isExpanded -> if (isExpanded) expand() }
        disposable += viewModel.observeDidUpvote().observeOnMainThread().subscribe { setUpvoted(it) }
        disposable += viewModel.observeReported().observeOnMainThread().subscribe { setReported(it) }
        return disposable
    }

    private fun <T : ConsumerReviewViewModel> bindViews(viewModel: T, resourceProvider: ResourceProvider): Disposable where T : ConsumerReviewCardViewObserver {
        // Hidden when the created-at text is blank, so an empty date label takes no space.
        viewBinding.dateLabel.isVisible = viewModel.getCreatedAtText().isNotBlank()
        viewBinding.dateLabel.text = viewModel.getCreatedAtText()
        viewBinding.ratingBar.rating = viewModel.rating.toFloat()
        viewBinding.ratingBar.contentDescription = resourceProvider.getString(R.string.template_rating_content_description, viewModel.rating)
        viewBinding.username.text = viewModel.username
        // Assigning replaces every existing paint flag with underline alone, rather than adding
        // underline to them.
        viewBinding.readMoreButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        viewBinding.reviewHelpfulButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        viewBinding.reportButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        viewBinding.reviewText.text = viewModel.text
        viewBinding.reviewText.maxLines = PREVIEW_TEXT_MAX_LINES
        viewBinding.readMoreButton.setOnClickListener { viewModel.expandReview() }
        // One-shot check after the first layout: show "read more" only if the text is longer than the preview
        viewBinding.reviewText.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // Removed first so the check runs on the first layout only; a layout after
                // expanding would otherwise see more lines and show read-more again.
                viewBinding.reviewText.removeOnLayoutChangeListener(this)
                // For example, text laid out in 8 lines gives 8 > 6 and shows the button, while
                // exactly 6 lines keeps it hidden.
                setShowReadMoreButton(viewBinding.reviewText.lineCount > PREVIEW_TEXT_MAX_LINES)
            }
        })
        // Holds the Disposables from upvote and report clicks; it is returned so the caller's
        // dispose also ends those calls.
        val disposable = CompositeDisposable()
        viewBinding.helpfulButtonLayout.setOnClickListener { disposable += viewModel.toggleUpvote() }
        viewBinding.reportButton.setOnClickListener {
            // The report is sent only from the dialog's positive button; cancel does nothing.
            showConfirmationDialog { disposable += viewModel.reportReview() }
        }
        return disposable
    }

    private fun showConfirmationDialog(onReportBtnClicked: () -> Unit) {
        AlertDialog.Builder(context)
            .setTitle(R.string.report_review_dialog_title)
            .setMessage(R.string.report_review_dialog_message)
            .setNegativeButton(R.string.report_review_dialog_cancel_button, null)
            .setPositiveButton(R.string.report_review_dialog_ok_button) { _, _ -> onReportBtnClicked() }
            .show()
    }

    private fun expand() {
        // Removes the preview cap so the full text shows; read-more is hidden because nothing is
        // left to reveal.
        viewBinding.reviewText.maxLines = Integer.MAX_VALUE
        setShowReadMoreButton(false)
    }

    private fun setUpvoted(didUpvote: Boolean) {
        if (didUpvote) {
            viewBinding.upvoteIcon.setImageResource(R.drawable.ic_thumbs_up_filled)
        } else {
            viewBinding.upvoteIcon.setImageResource(R.drawable.ic_thumbs_up)
        }
    }

    private fun setReported(reported: Boolean) {
        // The report button and the reported label are toggled in opposition, so exactly one of
        // them is visible.
        viewBinding.reportButton.isVisible = reported.not()
        viewBinding.reportedLabel.isVisible = reported
    }

    private fun setShowReadMoreButton(show: Boolean) {
        viewBinding.readMoreButtonLayout.isVisible = show
    }
}
