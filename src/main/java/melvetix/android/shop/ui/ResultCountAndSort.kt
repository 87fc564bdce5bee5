/*
 * Renders a row with a result count on the left and, when enabled and a sort is given, a tappable
 * "Sort by <label>" picker pushed to the right edge. ResultCountAndSort lays out the row and
 * decides whether the picker appears. SortPicker builds the partly bold label and passes taps
 * straight to the caller's callback without holding any state.
 */
package melvetix.android.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import melvetix.android.shop.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.Sort

@Composable
internal fun ResultCountAndSort(
  resultCountText: String,
  showSort: Boolean,
  sort: Sort?,
  onSortClick: () -> Unit
) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    BotanicText(
      text = resultCountText,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600
    )
    // The weighted spacer takes all leftover width, so the picker sits flush right.
    Spacer(Modifier.weight(1f))
    // Both conditions must hold, so a null sort hides the picker even when showSort is true.
    if (showSort && sort != null) {
      SortPicker(sort, onSortClick)
    }
  }
}

@Composable
private fun SortPicker(
  sort: Sort,
  onSortClick: () -> Unit
) {
  Row(
    modifier = Modifier.clickable(onClick = onSortClick),
    verticalAlignment = Alignment.CenterVertically
  ) {
    BotanicText(
      string = buildAnnotatedString {
        append("Sort by ")
        // Only the label is bold, so a label of "Price" reads as plain "Sort by " followed by bold
        // "Price".
        withStyle(SpanStyle(fontWeight = FontWeight.W600)) { append(sort.label) }
      },
      fontSize = Botanic.FontSize.XSmall,
    )
    Icon(
      painter = painterResource(R.drawable.ic_arrow_drop_down_black_24dp),
      contentDescription = null
    )
  }
}
