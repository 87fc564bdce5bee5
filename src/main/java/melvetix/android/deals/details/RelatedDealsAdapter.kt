/*
 * Lists deal cards by mapping each DealCardViewV2RVM model to a DealCardHorizontalRVH row. A
 * spacing decoration is added while the adapter is attached to a list.
 */
package melvetix.android.deals.details

import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.deals.R
import melvetix.android.ui.deals.recyclerview.DealCardHorizontalRVH
import melvetix.android.ui.deals.recyclerview.DealCardViewV2RVM
import toothpick.Scope

class RelatedDealsAdapter(scope: Scope) : MappingAdapter(scope) {

  /**
   * It is lazy and created once, so the instance added on attach is the same one removed on
   * detach.
   */
  private val itemSpaceDecoration by lazy {
    ListItemSpacingDecoration(resourceProvider.getDimension(R.dimen.margin_large))
  }

  init {
    registerFactory(
      ::DealCardHorizontalRVH,
      DealCardViewV2RVM::class.java
    )
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    recyclerView.addItemDecoration(itemSpaceDecoration)
  }

  /**
   * Removing it here keeps repeated attach cycles from stacking spacing on the same list.
   */
  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    recyclerView.removeItemDecoration(itemSpaceDecoration)
    super.onDetachedFromRecyclerView(recyclerView)
  }
}
