/*
 * Uses Botanic view holders and Botanic spacing for the filter list. Its init registers those
 * holders for the same two view-model types that the base adapter registers just before it, and
 * attaching to a RecyclerView swaps the base separator for an inset decoration plus filter
 * spacing.
 */
package melvetix.android.core.ui.bottomsheetfilter

import androidx.recyclerview.widget.RecyclerView
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.InsetItemDecoration
import toothpick.Scope

open class BotanicBottomSheetFilterAdapter(
  scope: Scope,
  analyticsLogger: BottomSheetFilterAnalyticsLogger
) : BottomSheetFilterAdapter(scope, analyticsLogger) {

  init {
    registerFactory(::BotanicBottomSheetFilterVH, BottomSheetFilterVM::class.java)
    registerFactory(::BotanicBottomSheetFilterGroupVH, BottomSheetFilterGroupVM::class.java)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // This also removes the ListItemSeparatorDecoration that super just added, so only the large
    // inset and the small spacing remain.
    recyclerView.removeAllItemDecorations()
    recyclerView.addItemDecoration(
      InsetItemDecoration(resourceProvider.getDimension(R.dimen.margin_large))
    )
    recyclerView.addItemDecoration(
      FilterListSpacing(resourceProvider.getDimension(R.dimen.margin_small))
    )
  }
}
