/*
 * Shows one dispensary in the horizontal card layout. `bind` fills the logo, name, rating, rating
 * bar, review count and distance views from the display model. It then hides the distance label
 * when the model says not to show it, and makes the whole card emit the model's click event into
 * the shared events subject.
 */
package melvetix.android.dispensary.core.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.image.ImageCdnParams
import melvetix.android.core.ui.image.RemoteImageLoaderRequest
import melvetix.android.core.ui.image.load
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.core.ui.databinding.ViewholderHorizontalDispensaryCardBinding

class DispensaryCardHorizontalViewHolder(parent: ViewGroup) :
  MappingViewHolder<DispensaryCardViewHolderModel>(parent, R.layout.viewholder_horizontal_dispensary_card) {

  private val viewBinding = ViewholderHorizontalDispensaryCardBinding.bind(itemView)

  override fun bind(viewModel: DispensaryCardViewHolderModel, events: PublishSubject<Any>) {
    // A null logo URL is passed to the loader as an empty string, together with the placeholder
    // drawable.
    viewBinding.image.load(
      RemoteImageLoaderRequest(
        viewModel.displayModel.logoImageUrl.orEmpty(),
        R.drawable.icon_placeholder,
        ImageCdnParams.NONE
      )
    )
    viewBinding.nameLabel.text = viewModel.displayModel.name
    viewBinding.ratingLabel.text = viewModel.displayModel.rating
    viewBinding.ratingBar.rating = viewModel.displayModel.ratingValue
    viewBinding.reviewCountLabel.text = viewModel.displayModel.reviewCount
    viewBinding.distanceLabel.text = viewModel.displayModel.distance()

    viewBinding.distanceLabel.visibility = if (viewModel.displayModel.showDistance) VISIBLE else GONE

    // Views are recycled, so a model without a click event clears any earlier listener. Otherwise
    // each tap emits that same event object.
    viewModel.clickEvent?.let { clickEvent ->
      itemView.setOnClickListener { events.onNext(clickEvent) }
    } ?: itemView.setOnClickListener(null)
  }
}
