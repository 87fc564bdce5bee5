/*
 * Fills one review row from a DispensaryReviewVM. Text, rating, date and author come from the
 * model's display model, and so do the selected, enabled and icon states of the helpful and flag
 * controls. Clicks on the helpful area, the flag button and the text expander become
 * ReviewTabEvent values pushed onto the shared events subject. The expander is the only listener
 * that also changes the view directly: it flips the expanded state before emitting it, so the new
 * value can be passed back as isExpanded on a later bind.
 */
package melvetix.android.dispensary.reviews

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.view.isVisible

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.botanic.ExpandableTextView
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.dispensary.databinding.ViewholderDispensaryReviewBinding

class DispensaryReviewVH(parent: ViewGroup) :
        MappingViewHolder<DispensaryReviewVM>(parent, R.layout.viewholder_dispensary_review) {

    private val viewBinding: ViewholderDispensaryReviewBinding = ViewholderDispensaryReviewBinding.bind(itemView)
    private val author: TextView by bind(R.id.review_author)
    private val createdAt: TextView by bind(R.id.review_created_at)
    private val flagButton: TextView by bind(R.id.review_report_button)
    private val helpfulButton: TextView by bind(R.id.review_helpful_button)
    private val helpfulButtonLayout: LinearLayout by bind(R.id.helpful_button_layout)
    private val helpfulIcon: View by bind(R.id.review_helpful_icon)
    private val ratingBar: RatingBar by bind(R.id.review_rating)
    private val reviewText: ExpandableTextView by bind(R.id.review_text)

    /**
     * Every text, state and listener is assigned on each call, so a recycled holder does not keep
     * values from the review it showed before.
     */
    override fun bind(viewModel: DispensaryReviewVM, events: PublishSubject<Any>) {
        val review = viewModel.review
        val displayModel = viewModel.displayModel

        createdAt.text = displayModel.getDate()
        author.text = displayModel.getUsername()
        ratingBar.rating = displayModel.review.rating
        reviewText.text = displayModel.text
        reviewText.fadingEdgeTint = Color.WHITE
        // This is a plain assignment, so paintFlags becomes the underline flag alone and any other
        // flags on these TextViews are replaced.
        helpfulButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        flagButton.text = displayModel.getFlagButtonText()
        flagButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // The button and the icon read the same flag, so their selected states always match after
        // a bind.
        helpfulButton.isSelected = displayModel.helpfulButtonSelected
        helpfulIcon.isSelected = displayModel.helpfulButtonSelected
        flagButton.isEnabled = displayModel.flagButtonEnabled
        viewBinding.helpfulCounter.text = displayModel.getHelpfulText()
        // The binding's reviewHelpfulIcon and the helpfulIcon field both resolve
        // review_helpful_icon, so the image and the selected state are set on one view.
        viewBinding.reviewHelpfulIcon.setImageResource(displayModel.getHelpfulIcon())
        viewBinding.verifiedShopperBadge.isVisible = displayModel.getShowVerifiedShopperBadge()

        // The whole layout is the click target. It sends the full review, while the flag and
        // expand events carry only review.id.
        helpfulButtonLayout.setOnClickListener { events.onNext(ReviewTabEvent.ToggleHelpful(review)) }
        flagButton.setOnClickListener { events.onNext(ReviewTabEvent.FlagReview(review.id)) }

        // Expansion is restored from the model first because a recycled view may still hold
        // another review's state. The listener then inverts the current value and emits it with
        // the review id.
        reviewText.expanded = viewModel.isExpanded
        reviewText.expandClickListener = {
            val expanded = !reviewText.expanded
            reviewText.expanded = expanded
            events.onNext(ReviewTabEvent.ExpandReview(review.id, expanded))
        }

    }
}
