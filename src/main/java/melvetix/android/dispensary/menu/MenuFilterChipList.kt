/*
 * Renders a horizontally scrolling row of filter controls for the dispensary menu: a leading
 * button that opens filter selection, followed by one removable chip per applied filter. The row
 * reads its button label and chip list from two Rx streams on DispensaryMenuViewModel, held as
 * Compose state so that each emission recomposes it. Tapping a chip calls deselectFilter with that
 * chip's filter, while the button click goes to the caller's callback. Both chip composables share
 * shape, padding and text styling and differ in colors and icon placement.
 */
package melvetix.android.dispensary.menu

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun MenuFilterChipList(
  menuViewModel: DispensaryMenuViewModel,
  onFilterButtonClicked: () -> Unit
) {

  // Until the first emission, the button shows an empty label and the row holds only the button.
  val filterTagText by menuViewModel.filterButtonText.subscribeAsState("")
  val filterOptions by menuViewModel.appliedFilterChips.subscribeAsState(listOf())

  val listState = rememberLazyListState()
  LazyRow(
    modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
    state = listState,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    item {
      FilterButton(filterTagText) { onFilterButtonClicked() }
    }
    // Each key joins group key and value, so a chip keeps its identity while others are removed;
    // LazyRow requires unique keys, so each group-value pair may appear only once in the list.
    items(
      count = filterOptions.count(),
      key = { index -> "${filterOptions[index].filter.groupKey}-${filterOptions[index].filter.value}" }
    ) { index ->
      filterOptions.get(index).let {
        FilterChip(
          viewModel = it
        ) {
          // Removal goes through the view model only; the row changes when appliedFilterChips
          // emits the updated list.
          menuViewModel.deselectFilter(it.filter)
        }
      }
    }
  }
}

@Composable
private fun FilterButton(
  filterText: String,
  onClick: () -> Unit,
) {
  Chip(
    onClick = onClick,
    border = BorderStroke(1.dp, Botanic.Color.lightGrey),
    shape = RoundedCornerShape(4.dp),
    colors = ChipDefaults.chipColors(
      backgroundColor = Botanic.Color.surfaceBackground
    )
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
      modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
    ) {
      // The icon has a null content description, so accessibility services announce only the label
      // text.
      Image(
        painterResource(R.drawable.ic_filter_icon),
        null,
        modifier = Modifier.size(16.dp)
      )
      Spacer(modifier = Modifier.width(6.dp))
      BotanicText(
        filterText,
        fontSize = Botanic.FontSize.XSmall,
        color = Botanic.Color.green,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.W600,
      )
    }
  }
}

@Composable
private fun FilterChip(
  viewModel: MenuFilterChipViewModel,
  onClick: () -> Unit
) {
  Chip(
    onClick = onClick,
    border = BorderStroke(
      1.dp,
      Botanic.Color.deepGreen40
    ),
    shape = RoundedCornerShape(4.dp),
    colors = ChipDefaults.chipColors(
      backgroundColor = Botanic.Color.green20
    )
  ) {
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Center,
      modifier = Modifier.padding(horizontal = 6.dp, vertical = 0.dp),
    ) {
      BotanicText(
        viewModel.label,
        color = Botanic.Color.charcoal,
        fontSize = Botanic.FontSize.XSmall,
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.W600,
      )
      Spacer(modifier = Modifier.width(4.dp))
      // The close icon follows the label to mark the chip as a remove action, but the click covers
      // the whole chip, not just the icon.
      Image(
        painterResource(R.drawable.ic_close_black_24dp),
        null,
        modifier = Modifier.size(16.dp)
      )
    }
  }
}
