/*
 * Renders a scrollable vertical list of search suggestion tiles and passes the tapped suggestion
 * back to the caller. DefaultSuggestionsView builds items lazily and creates one tile per view
 * model. It wraps the caller's callback so each tile only fires a no-argument click. Each tile is
 * a fixed-height bordered box with an optional "New" flag, an icon and a title over a description.
 */
package melvetix.android.search.suggestions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicFlag
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.botanicBorder
import melvetix.mobile.ui.search.DefaultSearchSuggestion

@Composable
fun DefaultSuggestionsView(
  list: List<DefaultSearchSuggestionViewModel>,
  onSuggestionClick: (DefaultSearchSuggestion) -> Unit
) {
  LazyColumn(
    modifier = Modifier.fillMaxWidth(),
    contentPadding = PaddingValues(16.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // Items are keyed by title, so titles must be unique within the list; the key keeps each row's
    // state tied to its suggestion when the list changes order.
    items(
      count = list.size,
      key = { list[it].title }
    ) { index ->
      val item = list[index]
      // The lambda captures this item, so a click hands the caller the wrapped suggestion rather
      // than the view model.
      DefaultSearchSuggestionTile(item, onClick = { onSuggestionClick(item.suggestion) })
    }
  }
}

@Composable
private fun DefaultSearchSuggestionTile(
  model: DefaultSearchSuggestionViewModel,
  onClick: () -> Unit
) {
  // The whole 88dp box is the click target, including the area under the flag.
  Box(
    modifier = Modifier
      .height(88.dp)
      .fillMaxWidth()
      .clickable { onClick() }
      .botanicBorder(),
    contentAlignment = Alignment.TopStart
  ) {
    // Box draws children in order, so the flag sits beneath the Row wherever the two overlap in
    // the top-start corner.
    if (model.isNew) {
      BotanicFlag(
        modifier = Modifier.align(Alignment.TopStart),
        color = Color.White,
        backgroundColor = Botanic.Color.charcoal,
        text = "New"
      )
    }
    Row(
      modifier = Modifier.padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A null description marks the icon as decorative, leaving the title as the text that
      // carries meaning; 2dp padding inside 40dp leaves a 36dp glyph.
      Icon(
        modifier = Modifier
          .size(40.dp)
          .padding(2.dp),
        painter = painterResource(model.iconResId),
        contentDescription = null,
        tint = Botanic.Color.green
      )
      Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        BotanicText(
          text = model.title,
          fontSize = Botanic.FontSize.Medium,
          fontWeight = FontWeight.W800
        )
        BotanicText(
          text = model.description,
          fontSize = Botanic.FontSize.XSmall,
          fontWeight = FontWeight.W400
        )
      }
    }
  }
}
