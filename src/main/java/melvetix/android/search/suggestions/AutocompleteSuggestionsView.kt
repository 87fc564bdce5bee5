/*
 * Renders autocomplete suggestions, grouped into titled sections, as one scrolling list, and
 * reports each click with a position counted across all sections. The public composable emits a
 * header item for each section, then one row item for each of that section's suggestions. The
 * header and row composables draw the text. Each row carries an accessibility description built
 * from its title, and it shows a smaller grey subtitle only when that subtitle is not blank.
 */
package melvetix.android.search.suggestions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.SearchSuggestion

@Composable
fun AutocompleteSuggestionsView(
  modifier: Modifier = Modifier,
  sections: List<AutocompleteSuggestionSection>,
  onSuggestionClick: (position: Int, suggestion: SearchSuggestion) -> Unit
) {
  LazyColumn(modifier.fillMaxWidth()) {
    sections.forEachIndexed { index, section ->
      item { AutocompleteSuggestionSectionHeader(section.title) }
      // Overall position offset of this section's first suggestion
      val previousSuggestionsSize = sections.take(index).sumOf { it.suggestions.size }
      itemsIndexed(section.suggestions) { position, suggestion ->
        AutocompleteSuggestionRow(
          model = suggestion,
          onClick = { onSuggestionClick(previousSuggestionsSize + position, suggestion.suggestion) }
        )
      }
    }
  }
}

@Composable
private fun AutocompleteSuggestionSectionHeader(title: String) {
  // The header is limited to one line so that a long section title cannot push the rows below it
  // down.
  BotanicText(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 8.dp),
    text = title,
    fontSize = Botanic.FontSize.Medium,
    fontWeight = FontWeight.W700,
    maxLines = 1
  )
}

@Composable
internal fun AutocompleteSuggestionRow(model: AutocompleteSuggestionViewModel, onClick: () -> Unit) {
  Column(
    modifier = Modifier
      .semantics { contentDescription = "search autocomplete result: ${model.title}" }
      .clickable(onClick = onClick)
      .fillMaxWidth()
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    BotanicText(text = model.title, fontSize = Botanic.FontSize.Medium)
    // A whitespace-only subtitle counts as absent, so no empty second line is drawn under the
    // title.
    if (!model.subtitle.isBlank()) {
      BotanicText(
        text = model.subtitle,
        color = Botanic.Color.grey,
        fontSize = Botanic.FontSize.XSmall
      )
    }
  }
}
