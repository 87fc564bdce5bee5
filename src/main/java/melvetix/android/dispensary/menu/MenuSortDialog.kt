/*
 * Shows a bottom sheet listing the menu's available sorts, with the current one marked. Picking
 * one logs the tap, applies it to the view model and closes the sheet. getContentView creates and
 * stores the ComposeView, and onViewCreated fills it afterwards, so the content relies on that
 * call order.
 */
package melvetix.android.dispensary.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.platform.ComposeView

import melvetix.android.dispensary.R
import melvetix.android.sort.SortOptions
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.models.Sort

@Deprecated("Deprecated")
class MenuSortDialog : BotanicBottomSheetDialogFragment() {
  
  private var composeView: ComposeView? = null
  
  /**
   * Must be assigned before the content composes, or reading it throws.
   */
  lateinit var menuViewModel: DispensaryMenuViewModel
  lateinit var analyticsContext: DispensaryMenuSortAnalyticsContext
  
  override fun getTitle(): String {
    return getString(R.string.sort)
  }
  
  override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
    return ComposeView(requireContext())
      .also { composeView = it }
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    // If no ComposeView was stored, the sheet stays empty.
    val composeView = composeView ?: return
    composeView.setBotanicContent {
      val sorts = menuViewModel.availableSorts.subscribeAsState(emptyList()).value
      // A null start means no option is marked as selected until the stream emits.
      val selectedSort: Sort? = menuViewModel.selectedSortOption.subscribeAsState(null).value
      
      SortOptions(sorts, selectedSort) { sort ->
        analyticsContext.logSortOptionTap(sort.label)
        menuViewModel.selectSort(sort)
        // Called after selectSort so the choice is applied before the sheet closes.
        dismiss()
      }
    }
  }
  
}
