/*
 * Draws a padded row with an optional item-count label at the start and a tappable sort label with
 * a drop-down arrow pushed to the end. Both texts come from view model RxJava streams, collected
 * as Compose state that starts as an empty string, so the bar recomposes on each emission. Tapping
 * the sort area calls the caller's onClick.
 */
package melvetix.android.dispensary.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun MenuSortBar(
  model: DispensaryMenuViewModel,
  onClick: () -> Unit
) {
  val horizontalPadding = 16.dp
  val bottomPadding = 10.dp

  val modifier = Modifier
    .padding(start = horizontalPadding, top = horizontalPadding, end = horizontalPadding, bottom = bottomPadding)

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
  ) {
    // Starting from "" keeps the count label hidden until the stream emits a non-blank value.
    val itemCount = model.itemCount.subscribeAsState("").value
    if (itemCount.isNotBlank()) {
      TotalMenuItemCountLabel(itemCount)
    }
    
    // The weighted spacer takes all leftover width, so the sort control stays at the end edge even
    // when the count label is absent.
    Spacer(modifier = Modifier.weight(1.0f))
    
    val filterLabel = model.sortLabel.subscribeAsState("").value
    // Unlike the count, the sort label is drawn even when blank, so the tap target is always
    // present.
    SortBy(filterLabel, onClick)
  }
}

@Composable
private fun TotalMenuItemCountLabel(label: String) {
  BotanicText(
    text = label,
    fontSize = Botanic.FontSize.XSmall,
    fontWeight = FontWeight.W600
  )
}

@Composable
private fun SortBy(sort: CharSequence, onClick: () -> Unit) {
  // The whole row is clickable, so a tap on either the text or the arrow triggers onClick.
  Row(
    modifier = Modifier.clickable(onClick = onClick),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    BotanicText(
      sequence = sort,
      fontSize = Botanic.FontSize.XSmall
    )
    // The arrow has no content description because the sort text next to it already labels the
    // control.
    Icon(
      painter = painterResource(R.drawable.ic_arrow_drop_down_black_24dp),
      contentDescription = null
    )
  }
}
