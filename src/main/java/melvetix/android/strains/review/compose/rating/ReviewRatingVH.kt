/*
 * Binds a ReviewRatingVM to the compose-review rating row. It toggles the error message, loads the
 * strain image and sets the rating bar from the model. Rating-bar changes are pushed into the
 * shared events subject as RatingChanged events.
 */
package melvetix.android.strains.review.compose.rating

import android.view.ViewGroup
import android.widget.TextView
import io.reactivex.subjects.PublishSubject
import melvetix.android.core.ui.BetterRatingBar
import melvetix.android.core.ui.RemoteImageView
import melvetix.android.core.ui.ext.setVisible
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R
import melvetix.android.strains.review.common.ComposeReviewFormChangedEvent

class ReviewRatingVH(parent: ViewGroup) : MappingViewHolder<ReviewRatingVM>(parent, R.layout.viewholder_compose_strain_review_rating) {
    private val strainImage by bind<RemoteImageView>(R.id.strain_image)
    private val ratingBar by bind<BetterRatingBar>(R.id.rating_bar)
    private val errorMessage by bind<TextView>(R.id.error_message)

    /**
     * Called again whenever the holder is recycled, so each view is overwritten from the current
     * model and nothing from an earlier binding is kept.
     */
    override fun bind(viewModel: ReviewRatingVM, events: PublishSubject<Any>) {
        errorMessage.setVisible(viewModel.showError)

        strainImage.load(RemoteImageLoaderRequest(viewModel.strainLogoUrl))

        // The model holds a Double while the bar takes a Float, so a value like 4.5 becomes 4.5f.
        ratingBar.rating = viewModel.rating.toFloat()

        // Replacing the listener on every bind means a recycled holder reports only to the events
        // subject from its latest binding.
        ratingBar.ratingChangeListener = { _, rating, _ ->
            events.onNext(ComposeReviewFormChangedEvent.RatingChanged(rating))
        }
    }
}
