/*
 * Contract for the filter sheet: it renders row models and a title, accepts the current sheet
 * state, reports each user action as an Observable of that state, and can close.
 */
package melvetix.android.core.ui.bottomsheetfilter

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel

interface BottomSheetFilterView {

  fun render(vms: List<MappingModel<*>>)

  fun setTitle(title: String)
  fun setBottomSheetFilterViewVM(vm: BottomSheetFilterViewVM)

  fun observeFilterClick(): Observable<BottomSheetFilterViewVM>
  fun observeFilterGroupClick(): Observable<BottomSheetFilterViewVM>
  fun observeResetClick(): Observable<BottomSheetFilterViewVM>
  fun observeApplyFilters(): Observable<BottomSheetFilterViewVM>
  fun observeDismiss() : Observable<BottomSheetFilterViewVM>

  fun close()
}
