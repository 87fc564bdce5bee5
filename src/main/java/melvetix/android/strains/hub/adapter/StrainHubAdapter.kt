/*
 * Lists strain cards and CADisclaimerVH rows in a RecyclerView, picking the view holder by the
 * class of each model. It adds fixed spacing between items and exposes strain card taps as a
 * stream.
 */
package melvetix.android.strains.hub.adapter

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ListItemSpacingDecoration
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.strains.R
import melvetix.android.strains.common.CADisclaimerVH
import melvetix.android.strains.common.CAStrainDisclaimerVM
import toothpick.Scope

class StrainHubAdapter(scope: Scope) : MappingAdapter(scope) {
  init {
    registerFactory(::StrainHubStrainItemVH, StrainHubStrainItemVM::class.java)
    registerFactory(::CADisclaimerVH, CAStrainDisclaimerVM::class.java)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Existing decorations are removed first, so attaching the adapter again does not stack the
    // spacing.
    recyclerView.removeAllItemDecorations()
    recyclerView.addItemDecoration(ListItemSpacingDecoration(resourceProvider.getDimension(R.dimen.strain_hub_item_spacing)))
  }

  /**
   * Narrows the shared event stream from all view holders down to strain card clicks.
   */
  fun observeStrainClicks(): Observable<StrainHubStrainItemVH.StrainHubClickEvent> {
    return observeEvents()
        .ofType(StrainHubStrainItemVH.StrainHubClickEvent::class.java)
  }
}
