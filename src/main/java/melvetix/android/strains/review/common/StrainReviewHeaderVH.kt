/*
 * Inflates the review header layout as a recycler view holder and binds only the model's title
 * text into its title label.
 */
package melvetix.android.strains.review.common

import android.view.ViewGroup
import android.widget.TextView

import io.reactivex.subjects.PublishSubject

import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.strains.R

class StrainReviewHeaderVH(
  parent: ViewGroup
) : MappingViewHolder<StrainReviewHeaderVM<*>>(
  parent,
  R.layout.viewholder_review_header
) {
  private val titleLabel by bind<TextView>(R.id.title)

  override fun bind(
    viewModel: StrainReviewHeaderVM<*>,
    events: PublishSubject<Any>
  ) {
    titleLabel.text = viewModel.title
  }
}
