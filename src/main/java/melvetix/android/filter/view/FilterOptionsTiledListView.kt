/*
 * Shows filter options as tiles. Selection is marked by comparing option values, and a clicked
 * tile is mapped back to its option by value before the toggle callback runs.
 */
package melvetix.android.filter.view

import androidx.compose.runtime.Composable
import melvetix.android.core.model.common.Tile
import melvetix.android.filter.components.TiledFilterOptionViewModel
import melvetix.android.ui.common.compose.tile.TiledListView
import melvetix.mobile.models.FilterOption

@Composable
fun FilterOptionsTiledListView(
  optionList: List<TiledFilterOptionViewModel>,
  selectedOptions: Set<FilterOption>,
  onToggleOption: (FilterOption) -> Unit
) {
  // In the click handler, first throws if no option has the tile's value; if several share it, the
  // earliest wins.
  TiledListView(
    list = optionList.map { it.tile },
    selectedValues = selectedOptions.map { it.value },
    onClick = { tile: Tile ->
      val option = optionList.first { it.filterOption.value == tile.value }
      onToggleOption(option.filterOption)
    }
  )
}
