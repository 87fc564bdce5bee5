/*
 * Builds the filter screen in Compose from a FilterScreenViewModel whose RxJava streams are turned
 * into Compose state with subscribeAsState. A weighted upper area shows either the list of filter
 * groups or the options of the selected group, as tiles or as a list, depending on isAtRoot and
 * isTile. Each tap is forwarded to the model and most are also logged through the analytics
 * context. A divider and a results button that calls onDone sit below that area.
 */
package melvetix.android.filter.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.filter.FilterScreenAnalyticsContext
import melvetix.android.filter.FilterScreenViewModel
import melvetix.android.filter.R
import melvetix.android.filter.components.TiledFilterOptionViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicButton
import melvetix.android.ui.botanic.compose.BotanicButtonHeightStyle

@Composable
fun FilterScreenView(
  model: FilterScreenViewModel,
  context: FilterScreenAnalyticsContext,
  onDone: () -> Unit
) {
  // Remembered at screen level rather than inside the root branch, so the group list keeps its
  // scroll position while the user is inside a group and comes back to root.
  val lazyListState = rememberLazyListState()

  Column(
    Modifier
      .fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // Weight 1f lets this area take all height left over after the divider and button, which keeps
    // the button at the bottom.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart
    ) {
      // These initial values are shown until each stream first emits, so the screen starts at root
      // with no groups and an empty title.
      val isAtRoot by model.isAtRoot.subscribeAsState(true)
      val groups by model.groups.subscribeAsState(listOf())
      val title by model.title.subscribeAsState("")
      when (isAtRoot) {
        true -> {
          // Checkbox and toggle groups both end in selectGroup; selectAll from a toggle goes only
          // to the analytics log, not to the model.
          FilterGroupListView(
            lazyListState,
            groups,
            onFilterOptionClick = { option -> model.selectFilterOption(option) },
            onCheckboxGroupClick = { group ->
              context.logFilterGroupTap(filterGroupName = group.title)
              model.selectGroup(group)
              },
            onToggleGroupChange = { group, selectAll ->
              context.logFilterGroupToggleTap(filterGroupName = group.title, isChecked = selectAll)
              model.selectGroup(group)
            }
          )
        }

        else -> {
          val isTile by model.isTile.subscribeAsState(false)
          val options by model.getSelectedGroupOptions().subscribeAsState(listOf())
          val selectedFilterOptions by model.getSelectedFilterOptions().subscribeAsState(setOf())

          if (isTile) {
            // Options that are not TiledFilterOptionViewModel are dropped here, so a non-tile
            // option in a tile group is never shown.
            FilterOptionsTiledListView(
              options.mapNotNull { it as? TiledFilterOptionViewModel },
              selectedFilterOptions,
              onToggleOption = {
                option -> model.selectFilterOption(option)
                context.logFilterOptionTap(groupName = title,
                                           filterName = option.title,
                                           isSelected = selectedFilterOptions.contains(option))
              }
            )
          } else {
            // Unlike the tiled view, this one is handed the whole model as well as the options.
            FilterOptionsListView(model,
                                  options,
                                  selectedFilterOptions,
                                  onToggleOption = { option ->
                                    model.selectFilterOption(option)
                                    context.logFilterOptionTap(groupName = title,
                                                               filterName = option.title,
                                                               isSelected = selectedFilterOptions.contains(option))
                                  })
          }
        }
      }
    }

    Divider(color = Botanic.Color.lightGrey)
    ViewResultsButton(onDone)
  }
}

/**
 * Shows a full-width tall button with 16dp padding, labelled from the view_results_button string
 * resource; a tap only calls onDone.
 */
@Composable
private fun ViewResultsButton(onDone: () -> Unit) {
  BotanicButton(Modifier
                  .padding(16.dp)
                  .fillMaxWidth(), heightStyle = BotanicButtonHeightStyle.Tall,
                text = stringResource(id = R.string.view_results_button)) {
    onDone()
  }
}
