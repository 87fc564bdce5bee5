/*
 * Shows a bottom sheet titled with the sort string whose body is a Compose list of sort options.
 * getContentView creates a ComposeView and keeps it so that onViewCreated can set its content. The
 * setters write into Compose state, so calling them before or after the sheet is shown updates the
 * list and the selection. Picking an option runs the stored callback and then dismisses the sheet.
 */
package melvetix.android.menu.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.models.menu.MenuSort

class MenuSortDialog : BotanicBottomSheetDialogFragment() {
  private var composeView: ComposeView? = null
  /**
   * Kept in Compose state so the content reads them and recomposes whenever the setters change
   * them.
   */
  private val availableSorts = mutableStateOf(emptyList<MenuSort>())
  private val selectedSortOption = mutableStateOf<MenuSort?>(null)
  private var onSortSelected: ((MenuSort) -> Unit)? = null

  override fun getTitle(): String = getString(R.string.sort)

  override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View? {
    val composeView = ComposeView(requireContext())
    this@MenuSortDialog.composeView = composeView
    return composeView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    composeView?.setBotanicContent {
      val sorts = availableSorts.value
      val selectedOption = selectedSortOption.value

      MenuSortOptions(
        options = sorts,
        sort = selectedOption,
        onSortSelected = remember(this@MenuSortDialog) { { sort: MenuSort ->
          onSortSelected?.invoke(sort)
          dismiss()
        } }
      )
    }
  }

  /**
   * Sets the list of available sort options to display.
   */
  fun setAvailableSorts(sorts: List<MenuSort>) {
    this@MenuSortDialog.availableSorts.value = sorts
  }

  /**
   * Sets the currently selected sort option.
   */
  fun setSelectedSortOption(sort: MenuSort?) {
    this@MenuSortDialog.selectedSortOption.value = sort
  }

  /**
   * Sets the callback to be invoked when a sort option is selected.
   */
  fun setOnSortSelected(callback: ((MenuSort) -> Unit)? = null) {
    this@MenuSortDialog.onSortSelected = callback
  }
}
