/*
 * Shows promotion cards and loading placeholders in the deals tab's promotions carousel. Each item
 * gets a fixed size from a maximum height and an aspect ratio. A spacing decoration is added while
 * the adapter is attached to a RecyclerView.
 */
package melvetix.android.dispensary.deal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ui.ext.dp
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.core.ui.rv.MappingViewHolder
import melvetix.android.dispensary.R
import melvetix.android.ui.deals.recyclerview.DealCardVerticalRVH
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM
import melvetix.android.deals.core.ui.DealCardVerticalLoadingRVH
import melvetix.android.core.ui.rv.LoadingVM
import toothpick.Scope

// width-to-height ratio of a promotion card
private const val CARD_ASPECT_RATIO = 0.6956522f

class DispensaryPromosCarouselAdapter(scope: Scope) : MappingAdapter(scope) {

  init {
    // Each model class is registered to a view holder. Deal rows become vertical cards, and
    // LoadingVM entries become placeholders of the same card shape.
    registerFactory(SimpleFactory(::DealCardVerticalRVH), DealCardViewV2RVM::class.java)
    registerFactory(SimpleFactory(::DealCardVerticalLoadingRVH), LoadingVM::class.java)
  }

  @Suppress("MagicNumber")
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MappingViewHolder<*> {
    return super.onCreateViewHolder(parent, viewType)
      .also { holder ->
        val maxHeight = 372.dp(holder.ctx).toFloat()
        holder.itemView.layoutParams = RecyclerView.LayoutParams(
          (maxHeight * CARD_ASPECT_RATIO).toInt(),
          maxHeight.toInt()
        )
      }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    // A new spacing decoration is added on every attach.
    recyclerView.addItemDecoration(
      ListItemSpacingDecoration(resourceProvider.getDimension(R.dimen.space_medium_3))
    )
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    super.onDetachedFromRecyclerView(recyclerView)
    // Clearing decorations on detach keeps a later attach from stacking a second spacing
    // decoration. It also removes any other decoration on that view.
    recyclerView.removeAllItemDecorations()
  }
}
