package melvetix.android.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import melvetix.android.core.ui.R
import melvetix.android.ui.botanic.BotanicBottomSheetDialogFragment
import melvetix.android.ui.botanic.compose.setBotanicContent
import melvetix.mobile.models.Sort

class SortDialogFragment : BotanicBottomSheetDialogFragment() {

  private var composeView: ComposeView? = null
  private var onSortSelected: ((Sort) -> Unit)? = null
  /**
   * Held as Compose state so setters called after the content is set still redraw the options.
   */
  private val availableSorts = mutableStateOf(listOf<Sort>())
  private val selectedSortOption = mutableStateOf<Sort?>(null)

  fun setAvailableSorts(sorts: List<Sort>) {
    availableSorts.value = sorts
  }

  fun setSelectedSortOption(sort: Sort?) {
    selectedSortOption.value = sort
  }

  fun setOnSortSelected(callback: ((Sort) -> Unit)? = null) {
    onSortSelected = callback
  }

  override fun getTitle(): String = getString(R.string.sort)

  override fun getContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
    composeView = ComposeView(requireContext())
    return composeView!!
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Content is attached here because composeView only exists once getContentView has run.
    composeView?.setBotanicContent {
      SortOptions(
        availableSorts.value,
        selectedSortOption.value,
      ) { selected ->
        onSortSelected?.invoke(selected)
        // Runs after the callback, so the sheet closes on any pick, even with no callback set.
        dismiss()
      }
    }
  }
}
