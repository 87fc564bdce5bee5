/*
 * A mapping adapter that renders DispensaryCardVM items with DispensaryCardVH and spaces items
 * evenly in whatever list it is attached to.
 */
package melvetix.android.dispensary.updates

import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.dispensary.R
import melvetix.android.dispensary.common.DispensaryCardVH
import melvetix.android.dispensary.common.DispensaryCardVM

import toothpick.Scope

internal class UpdatesAdapter @Inject constructor(
  scope: Scope
) : MappingAdapter(scope) {

  init {
    registerFactory({ DispensaryCardVH(it) }, DispensaryCardVM::class.java)
  }

  override fun onAttachedToRecyclerView(
    recyclerView: RecyclerView
  ) {
    super.onAttachedToRecyclerView(recyclerView)
    // Clearing the old decorations first keeps spacing from stacking when the adapter is attached
    // again.
    recyclerView.removeAllItemDecorations()
    recyclerView.addItemDecoration(ListItemSpacingDecoration(
      space = resourceProvider.getDimension(R.dimen.dispensary_updates_item_spacing)
    ))
  }
}
