package melvetix.android.filter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ResourceProviderImpl
import melvetix.android.core.ui.compose.testingTag
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.botanic.compose.ComposeChip
import melvetix.android.ui.botanic.compose.FilterComposeChipStyle
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterGroupDisplayMode
import melvetix.mobile.models.FilterGroupType
import melvetix.mobile.models.FilterOption

@Composable
fun FilterChipList(
    modifier: Modifier = Modifier,
    groups: List<FilterGroup>,
    options: List<FilterOption>,
    onFilterButtonClick: () -> Unit,
    onFilterOptionClick: (FilterOption, Boolean) -> Unit,
    onFilterGroupClick: (FilterGroup) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the context, so the provider is rebuilt only when the context changes, not on every
    // recomposition.
    val resourceProvider = remember(context) { ResourceProviderImpl(context) }

    val selectedFilterChips = groups
        .flatMap { group ->
            makeFilterChipViewModels(group, resourceProvider)
        }

    // Each selected option is swapped for the matching option inside its own group, so the chip
    // uses the group's copy. Options whose group or identity match is missing are dropped and get
    // no chip.
    val optionChips = options.map { option ->
        val originalOption = groups.find {
            it.id == option.groupId
        }?.options?.find(FilterMatchers.matchingIdentity(option))
        originalOption
    }.filterNotNull().map { FilterOptionChipViewModel(it, resourceProvider) }

    InternalFilterChipList(
        modifier = modifier,
        filterChips = selectedFilterChips,
        selectedOptionChips = optionChips,
        onFilterButtonClick = onFilterButtonClick,
        onFilterOptionClick = onFilterOptionClick,
        onFilterGroupClick = onFilterGroupClick
    )
}

@Composable
private fun InternalFilterChipList(
    modifier: Modifier = Modifier,
    filterChips: List<FilterChipViewModel> = emptyList(),
    selectedOptionChips: List<FilterOptionChipViewModel>,
    onFilterButtonClick: () -> Unit,
    onFilterOptionClick: (FilterOption, Boolean) -> Unit,
    onFilterGroupClick: (FilterGroup) -> Unit
) {
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier,
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item {
            FilterButton(
                text = when (selectedOptionChips.isEmpty()) {
                    true -> stringResource(R.string.filters)
                    else -> "(${selectedOptionChips.size})"
                },
                onClick = onFilterButtonClick
            )
        }
        // Once any option is selected, only the selected chips are listed and the suggestion chips
        // are hidden.
        if (selectedOptionChips.isEmpty()) {
            // nothing selected yet: show the available group and option chips
            items(filterChips, key = { it.id }) { viewModel ->
                BotanicFilterChip(
                    modifier = Modifier.testingTag("filter_chip_${viewModel.id}"),
                    model = viewModel,
                    removable = false,
                    onClick = {
                        if (viewModel is FilterOptionChipViewModel) {
                            // Suggestion chips are never drawn as selected, so they report false.
                            // Chips in the selected list report true.
                            onFilterOptionClick(viewModel.filter, false)
                        }
                        if (viewModel is FilterGroupChipViewModel) {
                            onFilterGroupClick(viewModel.filterGroup)
                        }
                    }
                )
            }
        } else {
            items(selectedOptionChips, key = { it.id }) { viewModel ->
                BotanicFilterChip(
                    model = viewModel,
                    removable = true,
                    onClick = {
                        onFilterOptionClick(viewModel.filter, true)
                    }
                )
            }
        }
    }
}


@Composable
private fun FilterButton(
    text: String,
    onClick: () -> Unit
) {
    Chip(
        onClick = onClick,
        colors = ChipDefaults.chipColors(
            backgroundColor = Botanic.Color.surfaceBackground
        ),
        border = BorderStroke(1.dp, Botanic.Color.lightGrey),
        shape = RoundedCornerShape(4.dp)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_filter_icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            BotanicText(
                text = text,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun BotanicFilterChip(
    modifier: Modifier = Modifier,
    model: FilterChipViewModel,
    removable: Boolean,
    onClick: () -> Unit,
) {
    // A chip is drawn as selected exactly when it is removable, which only happens in the selected
    // list.
    ComposeChip(
        modifier = modifier,
        style = FilterComposeChipStyle(),
        text = model.label,
        startIcon = when {
            // The removable check comes first, so a selected chip always gets the close icon even
            // when its model is a group chip.
            removable -> R.drawable.ic_close_black_24dp
            model is FilterGroupChipViewModel -> R.drawable.ic_chevron_right
            else -> null
        },
        selected = removable,
        onClick = onClick
    )
}


private fun makeFilterChipViewModels(
    group: FilterGroup,
    resourceProvider: ResourceProvider
): List<FilterChipViewModel> {
    return when (group.type) {
        FilterGroupType.TILE,
        FilterGroupType.CHECKBOX,
        FilterGroupType.RADIOGROUP -> when (group.displayMode) {
            // Flattened groups show each enabled option as its own chip. Every other display mode
            // collapses the group into one chip that opens it.
            FilterGroupDisplayMode.FLATTENED -> {
                getEnabledFilterChips(group.options, resourceProvider)
            }
            else -> listOf(FilterGroupChipViewModel(group))
        }
        // A toggle group adds at most its first enabled option, or nothing if none are enabled.
        FilterGroupType.TOGGLE -> {
            getEnabledFilterChips(group.options, resourceProvider)
                .take(1)
        }
    }
}


private fun getEnabledFilterChips(
    options: List<FilterOption>,
    resourceProvider: ResourceProvider
): List<FilterOptionChipViewModel> {
    // Disabled options are skipped, so a group with no enabled options yields an empty list.
    return options
        .mapNotNull { option ->
            when (option.isEnabled) {
                true -> FilterOptionChipViewModel(option, resourceProvider)
                false -> null
            }
        }
}
