/*
 * Renders each sort as a full-width radio row in a column. A row is marked when it matches the
 * selected sort by value and key, and a click hands that row's sort to onSelected.
 */
package melvetix.android.sort

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import melvetix.android.ui.botanic.compose.BotanicRadioButton
import melvetix.mobile.models.Sort

@Composable
fun SortOptions(
  list: List<Sort>,
  sort: Sort?,
  onSelected: (Sort) -> Unit,
) {
  // Without a selected sort, no option is marked as selected
  val isSelected = sort?.let(SortMatchers::matchingIdentity) ?: remember { { _: Sort -> false } }

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Matching ignores label, so two options sharing key and value are both marked.
    for (opt in list) {
      // The click lambda is kept across recompositions and rebuilt only when onSelected or this
      // option changes.
      SortRow(
        label = opt.label,
        selected = isSelected(opt),
        onClick = remember(onSelected, opt) { { onSelected(opt) } },
      )
    }
  }
}

@Composable
private fun SortRow(
  label: String,
  selected: Boolean,
  onClick: () -> Unit,
) {
  BotanicRadioButton(
    modifier = Modifier.fillMaxWidth(),
    text = label,
    selected = selected,
    onClick = onClick,
  )
}
