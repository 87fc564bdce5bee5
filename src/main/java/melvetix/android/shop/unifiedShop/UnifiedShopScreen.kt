/*
 * Builds a shop screen whose header, with an optional location picker and a search field, sits
 * above results drawn by UnifiedShopResultsView. Each edit to the search text goes two ways:
 * straight to the view model through setSearchQuery, and into a shared flow that a debounced
 * collector turns into one analytics search outcome per pause in typing. The header reads the
 * location name and query from the model's flows, so what it shows follows the model. Filter and
 * sort actions go straight to the caller's callbacks.
 */
package melvetix.android.shop.unifiedShop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import melvetix.android.shop.R
import melvetix.android.shop.components.ShopLocationPicker
import melvetix.android.shop.components.UnifiedShopResultsView
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BasicBotanicTextField
import melvetix.android.ui.botanic.compose.BotanicIcon
import melvetix.android.ui.botanic.compose.botanicBorder
import melvetix.android.ui.botanic.compose.botanicRoundedCornerShape
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption
import melvetix.mobile.ui.analytics.AnalyticsContext
import melvetix.mobile.ui.analytics.AnalyticsEvent

@Composable
fun UnifiedShopScreen(
  model: UnifiedShopScreenViewModel,
  analyticsContext: AnalyticsContext,
  showShopFilters: (FilterGroup?, List<FilterGroup>, List<FilterOption>) -> Unit,
  showSortModal: () -> Unit,
) {
  // One slot of buffer so tryEmit from the text field does not drop queries while the collector is busy
  val delayedSearchQueryEvent = remember { MutableSharedFlow<String>(extraBufferCapacity = 1) }

  // Keyed on Unit, the collector starts once and is not restarted on recomposition, so its
  // debounce timer survives. For example, typing "s", "so" and "sof" less than 500 ms apart logs
  // only "sof".
  LaunchedEffect(Unit) {
    // Only the last query of a burst, 500 ms without a change, is logged as a shop search outcome.
    // Queries emitted before this starts or after it is cancelled have no subscriber, so they are
    // discarded without being logged.
    delayedSearchQueryEvent.debounce(500).collect { query ->
      analyticsContext.logEvent(AnalyticsEvent.V2.Outcome("search", mapOf("query" to query, "search_type" to "shop")))
    }
  }

  // The header's state is collected inside the headerContent lambda, where the results view
  // composes it.
  UnifiedShopResultsView(
    model = model,
    context = analyticsContext,
    headerContent = {
      UnifiedShopHeader(
        locationName = model.locationName.collectAsState().value,
        searchQuery = model.searchQuery.collectAsState("").value,
        onLocationClick = model::navigateToLocationPicker,
        onSearchChange = { query ->
          delayedSearchQueryEvent.tryEmit(query)
          model.setSearchQuery(query)
        }
      )
    },
    onFilterChange = showShopFilters,
    onSortClick = showSortModal,
  )
}

/**
 * Holds no state of its own: it shows the values it is given and reports location taps and text
 * edits through callbacks.
 */
@Composable
private fun UnifiedShopHeader(
  locationName: String,
  searchQuery: String,
  onLocationClick: () -> Unit,
  onSearchChange: (String) -> Unit,
  modifier: Modifier = Modifier
) {
  // Used only by the keyboard's Search action, which removes focus from the field. It sends no
  // query, because the query is already set on every edit.
  val focusManager = LocalFocusManager.current

  Column(
    modifier = modifier,
    horizontalAlignment = Alignment.Start,
    verticalArrangement = Arrangement.spacedBy(16.dp)
  ) {
    // A blank or empty name hides the picker, which leaves the search field as the only child.
    if (locationName.isNotBlank()) {
      ShopLocationPicker(
        locationName = locationName,
        onSwitchLocation = onLocationClick
      )
    }

    // The field shows searchQuery from the model and keeps no text of its own, so a keystroke
    // appears only once the model's searchQuery flow emits the new value.
    BasicBotanicTextField(
      modifier = Modifier.fillMaxWidth()
        .background(Botanic.Color.melvetixWhite, botanicRoundedCornerShape)
        .botanicBorder(),
      value = searchQuery,
      placeholder = stringResource(R.string.hint_shop_search),
      leadingIcon = { BotanicIcon(R.drawable.ic_search) },
      onValueChange = onSearchChange,
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
      keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() })
    )
  }
}
