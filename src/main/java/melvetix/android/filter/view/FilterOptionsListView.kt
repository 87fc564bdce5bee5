/*
 * Renders a scrollable list of filter options with an optional search field above it. Search text,
 * title, bar visibility and the searching flag arrive as Rx streams from the screen model and are
 * turned into Compose state. The options and current selection come from the caller, and row
 * clicks are passed back out through onToggleOption. When a search leaves no options, a no-result
 * message replaces the rows.
 */
package melvetix.android.filter.view

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.core.ext.contains
import melvetix.android.filter.FilterMatchers
import melvetix.android.filter.FilterOptionViewModel
import melvetix.android.filter.FilterScreenViewModel
import melvetix.android.filter.R
import melvetix.android.filter.components.FilterOptionRow
import melvetix.android.filter.components.SearchTextField
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.FilterOption

@Composable
fun FilterOptionsListView(
  model: FilterScreenViewModel,
  optionList: List<FilterOptionViewModel>,
  selectedOptions: Set<FilterOption>,
  onToggleOption: (FilterOption) -> Unit
) {
  // Until each stream emits, the query and title are empty and both flags are false, so the search
  // bar starts hidden.
  val searchQuery by model.searchQuery.subscribeAsState("")
  val searchTitleText by model.searchTitleText.subscribeAsState("")
  val isSearchBarEnabled by model.isSearchBarEnabled.subscribeAsState(false)
  val isSearching by model.isSearching.subscribeAsState(false)
  LazyColumn(modifier = Modifier.fillMaxSize()) {
    if (isSearchBarEnabled) {
      item {
        SearchTextField(
          placeholder = stringResource(R.string.search_placeholder, searchTitleText),
          query = searchQuery,
          onQueryChange = model::updateSearchQuery
        )
      }
    }
    // The message appears only while searching, so an empty list outside a search renders no rows
    // at all.
    if (isSearching && optionList.isEmpty()) {
      item {
        BotanicText(
          fontSize = Botanic.FontSize.Small,
          color = Botanic.Color.grey,
          modifier = Modifier.padding(16.dp),
          text = stringResource(R.string.title_search_no_result)
        )
      }
    } else {
      // Rows are keyed by the option value, so values must be unique within optionList, because
      // LazyColumn rejects duplicate keys.
      items(optionList.size, key = { optionList[it].filterOption.value }) { index ->
        val option = optionList[index]
        // Whether a row is checked goes through FilterMatchers.matchingIdentity and the core
        // contains extension, not a direct set lookup.
        val checked = selectedOptions.contains(FilterMatchers.matchingIdentity(option.filterOption))
        FilterOptionRow(
          model = option,
          checked = checked,
          onClick = { onToggleOption(it.filterOption) }
        )
      }
    }
  }
}
