/*
 * Renders a row with the already-formatted item count on the left and, when allowed, a "Sort by
 * <label>" picker pushed to the right edge. The picker appears only when showSortPicker is true
 * and sortBy is non-null. Tapping it calls onSortByClick, so choosing a sort is left to the
 * caller.
 */
package melvetix.android.shop.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
internal fun ShopResultCountAndSort(
  itemCount: String,
  showSortPicker: Boolean,
  sortBy: Sort?,
  onSortByClick: () -> Unit,
) {
  Row(verticalAlignment = Alignment.CenterVertically) {
    BotanicText(
      text = itemCount,
      fontSize = Botanic.FontSize.XSmall,
      fontWeight = FontWeight.W600
    )

    // The weighted spacer takes all leftover width, which right-aligns the picker; without a
    // picker, the count simply stays at the start.
    Spacer(
      modifier = Modifier.weight(1f)
    )

    // Checking sortBy for null here smart-casts it to a non-null Sort, which SortPicker requires.
    if (showSortPicker && sortBy != null) {
      SortPicker(sortBy, onSortByClick)
    }
  }
}

@Composable private fun SortPicker(
  sortBy: Sort,
  onSortByClick: () -> Unit,
) {
  Row(
    modifier = Modifier.clickable(onClick = onSortByClick),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    val sortText = buildAnnotatedString {
      append("Sort by ")
      // Only the sort label gets the SemiBold span; the "Sort by " prefix keeps the text's base
      // weight.
      withStyle(
        style = SpanStyle(
          fontWeight = FontWeight.SemiBold
        )
      ) {
        append(sortBy.label)
      }
    }
    BotanicText(
      string = sortText,
      fontSize = Botanic.FontSize.XSmall
    )
    // A null contentDescription marks the arrow as decorative for accessibility services.
    Icon(
      painter = painterResource(R.drawable.ic_arrow_drop_down_black_24dp),
      contentDescription = null,
    )
  }
}
