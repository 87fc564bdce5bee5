/*
 * Builds a CategoryFilterRVH for each CategoryFilterRVM and spaces items by a fixed dimension
 * through one item decoration.
 */
package melvetix.android.deals.v3.filter

import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.deals.R
import toothpick.Scope

class CategoryFiltersAdapter(scope: Scope) : MappingAdapter(scope) {
  private val itemDecoration =
    ListItemSpacingDecoration(
      resourceProvider.getDimension(R.dimen.deals_screen_category_filter_horizontal_spacing)
    )

  init {
    registerFactory(SimpleFactory { parent -> CategoryFilterRVH(parent) }, CategoryFilterRVM::class.java)
  }

  /**
   * The same decoration instance is added on attach and removed on detach, so attaching again does
   * not stack the spacing twice.
   */
  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    recyclerView.addItemDecoration(itemDecoration)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    recyclerView.removeItemDecoration(itemDecoration)
  }
}
