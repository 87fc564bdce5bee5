/*
 * Draws a single row that shows the pluralized result count on the left and, when enabled, a
 * clickable sort picker pushed to the right edge. The picker shows "Sort by" followed by the
 * bolded sort label and a drop-down arrow, and it passes each tap to the caller's onSortClick
 * callback.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import melvetix.android.core.ui.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun ListResultToolbar(
  modifier: Modifier = Modifier,
  count: Int,
  showSortPicker: Boolean,
  sortLabel: String = "",
  onSortClick: () -> Unit,
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // count is passed twice: once to pick the plural form for the locale, and once as the format
    // argument that puts the number into the text.
    val results = pluralStringResource(id = R.plurals.results_count_postfix, count, count)
    BotanicText(
      text = results,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600
    )
    // The weighted spacer takes all the leftover width, so the sort picker always sits at the end
    // of the row.
    Spacer(modifier = Modifier.weight(1f))
    // Both conditions must hold. A blank or empty label hides the picker even when showSortPicker
    // is true.
    if (showSortPicker && sortLabel.isNotBlank()) {
      SortPicker(text = sortLabel, onClick = onSortClick)
    }
  }
}

@Composable
private fun SortPicker(text: String, onClick: () -> Unit) {
  Row(
    Modifier.clickable(onClick = onClick),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    BotanicText(
      string = buildAnnotatedString {
        append("Sort by ")
        withStyle(SpanStyle(fontWeight = FontWeight.W600)) {
          append(text)
        }
      },
      fontSize = Botanic.FontSize.XSmall
    )
    // The arrow has a null contentDescription because the text next to it already carries the
    // meaning.
    Icon(
      painter = painterResource(id = R.drawable.ic_arrow_drop_down_black_24dp),
      contentDescription = null
    )
  }
}
