/*
 * Lays out one full-width radio row per sort option, top to bottom in list order, and marks as
 * selected the row equal to the current sort.
 */
package melvetix.android.menu.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import melvetix.android.ui.botanic.compose.BotanicRadioButton
import melvetix.mobile.models.menu.MenuSort

@Composable
fun MenuSortOptions(
  options: List<MenuSort>,
  sort: MenuSort?,
  onSortSelected: (MenuSort) -> Unit,
) {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    options.forEach { option ->
      MenuSortRow(
        label = option.label,
        selected = option == sort,
        onClick = remember(onSortSelected, option) {
          { onSortSelected(option) }
        },
      )
    }
  }
}

@Composable
private fun MenuSortRow(label: String, selected: Boolean, onClick: (() -> Unit)) {
  BotanicRadioButton(Modifier.fillMaxWidth(), label, selected, onClick)
}
