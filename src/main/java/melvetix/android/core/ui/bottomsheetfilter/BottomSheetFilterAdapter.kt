/*
 * Base adapter for filter lists. It registers view holders for group, option and separator rows,
 * and decorates the list with ListItemSeparatorDecoration. It also narrows the shared
 * observeEvents stream into typed click streams. Each stream logs the clicked view model through
 * doOnNext, so with two subscribers every click is logged twice.
 */
package melvetix.android.core.ui.bottomsheetfilter

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import melvetix.android.core.ui.ext.removeAllItemDecorations
import melvetix.android.core.ui.rv.ListItemSeparatorDecoration
import melvetix.android.core.ui.rv.ListSeparatorVH
import melvetix.android.core.ui.rv.MappingAdapter
import toothpick.Scope

open class BottomSheetFilterAdapter(scope: Scope, private val analyticsLogger: BottomSheetFilterAnalyticsLogger) : MappingAdapter(scope) {

  init {
    registerFactory(::BottomSheetFilterGroupVH, BottomSheetFilterGroupVM::class.java)
    registerFactory(::BottomSheetFilterVH, BottomSheetFilterVM::class.java)
    registerFactory(MappingAdapter.SimpleFactory(::ListSeparatorVH), ListSeparatorVH.ListSeparatorVM::class.java)
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    super.onAttachedToRecyclerView(recyclerView)
    // Clears any decorations already on the RecyclerView, so attaching again doesn't stack
    // separators.
    recyclerView.removeAllItemDecorations()
    recyclerView.addItemDecoration(ListItemSeparatorDecoration(resourceProvider))
  }

  /**
   * ofType drops group clicks and every other event object.
   */
  fun observeFilterClick(): Observable<BottomSheetFilterVM> =
      observeEvents()
          .ofType(BottomSheetFilterVM::class.java)
          .doOnNext {
            analyticsLogger.logFilterClick(it)
          }

  /**
   * This mirrors observeFilterClick for group rows; the logging happens before subscribers receive
   * the group.
   */
  fun observeFilterGroupClick(): Observable<BottomSheetFilterGroupVM> {
    return observeEvents()
        .ofType(BottomSheetFilterGroupVM::class.java)
        .doOnNext {
          analyticsLogger.logFilterGroupClick(it)
        }
  }
}
