/*
 * Draws a scrollable list of filter groups, picking a row layout for each entry by checking its
 * view-model subtype: a switch row for toggle groups, a tappable row with a chevron for checkbox
 * groups, and an inline list of option rows for flat checkbox groups. Entries of any other subtype
 * draw only the divider. The rows hold no state of their own. Every tap or switch change is passed
 * up through the three callbacks with the matching FilterGroup or FilterOption, and the caller's
 * updated view models drive the next composition.
 */
package melvetix.android.filter.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.filter.FilterCheckboxGroupViewModel
import melvetix.android.filter.FilterGroupViewModel
import melvetix.android.filter.FilterOptionViewModel
import melvetix.android.filter.FilterToggleGroupViewModel
import melvetix.android.filter.FlatFilterCheckboxGroupViewModel
import melvetix.android.filter.R
import melvetix.android.filter.components.FilterOptionRow
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicSwitch
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.models.FilterOption

/**
 * Scroll position lives in the caller's LazyListState, so it survives recomposition and list
 * updates. Each item is keyed by its view model id, which lets Compose keep item state when
 * entries move. The ids must be unique, because LazyColumn rejects duplicate keys at runtime.
 */
@Composable
internal fun FilterGroupListView(
    state: LazyListState,
    list: List<FilterGroupViewModel>,
    onFilterOptionClick: (filterOption: FilterOption) -> Unit,
    onCheckboxGroupClick: (filterOptionGroup: FilterGroup) -> Unit,
    onToggleGroupChange: Function2<FilterGroup, Boolean, Unit>
) {
    LazyColumn(
        Modifier.fillMaxSize(),
        state
    ) {
        items(
            count = list.size,
            key = { index -> list[index].id },
            itemContent = { index: Int ->
                val current = list[index]
                if (current is FilterToggleGroupViewModel) {
                    // The icon slot is filled only when iconResId is non-null. It is a lambda
                    // taking a colour, so the row decides the tint and the icon only applies it.
                    FilterToggleGroupRow(
                        title = current.title,
                        subtitle = current.subtitle,
                        checked = current.isChecked,
                        enabled = current.isEnabled,
                        icon = current.iconResId?.let {
                            { color: Color? ->
                                FilterToggleGroupIcon(
                                    iconResId = it,
                                    color = color
                                )
                            }
                        },
                        onCheckedChange = { checked ->
                            onToggleGroupChange.invoke(
                                current.group,
                                checked
                            )
                        }
                    )
                }
                if (current is FilterCheckboxGroupViewModel) {
                    FilterCheckboxGroupRow(
                        title = current.title,
                        subtitle = current.subtitle,
                        onClick = {
                            onCheckboxGroupClick.invoke(current.group)
                        }
                    )
                }

                if (current is FlatFilterCheckboxGroupViewModel) {
                    FlatFilterCheckboxGroupRow(
                        filterOptionViewModels = current.filterOptionViewModels,
                        selectedFilters = current.selectedFilters,
                        onOptionClick = { onFilterOptionClick.invoke(it.filterOption) },
                    )
                }

                // Add a divider to separate the rows
                if (index < list.lastIndex) {
                    // Only rows before the last one get a divider. For three entries lastIndex is
                    // 2, so dividers follow indices 0 and 1 and nothing follows the final row.
                    Divider()
                }
            }
        )
    }
}

@Composable
private fun FilterCheckboxGroupRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit
) {
    // The whole row, at least 60dp tall, is one click target, and tapping it reports the group
    // rather than a single option.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 60.dp)
            .clickable { onClick() }
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Heading and optional description
        Column {
            BotanicText(
                text = title,
                fontWeight = FontWeight.W600,
                maxLines = 1,
            )
            // A subtitle that is empty or only whitespace is skipped entirely, leaving the title
            // alone in the column.
            if (subtitle.isNotBlank()) {
                BotanicText(
                    text = subtitle,
                    fontSize = Botanic.FontSize.XSmall,
                    maxLines = 1,
                )
            }
        }
        // The weighted spacer takes up the remaining width, pushing the chevron to the row's end
        // edge.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = Botanic.Color.grey,
        )
    }
}

@Composable
private fun FilterToggleGroupRow(
    title: String,
    subtitle: String = "",
    checked: Boolean,
    enabled: Boolean = true,
    icon: (@Composable (Color?) -> Unit)? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 60.dp)
            .let {
                // When disabled the row gets no click handler and the switch is disabled too, so
                // taps do nothing. When enabled, a row tap sends the negation of the current
                // checked value. The visible state changes only after the caller supplies a new
                // checked value.
                if (enabled) {
                    it.clickable { onCheckedChange(!checked) }
                } else {
                    it
                }
            }
            .padding(start = 16.dp, end = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = Botanic.Color.textColorForEnabledState(enabled)

        Column {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BotanicText(
                    text = title,
                    color = textColor,
                    fontWeight = FontWeight.W600,
                    maxLines = 1,
                )
                // The icon gets the text colour only while the row is disabled. When enabled it
                // gets null, which the icon treats as no tint, so the drawable keeps its own
                // colours.
                icon?.invoke(if (!enabled) textColor else null)
            }

            if (subtitle.isNotBlank()) {
                BotanicText(
                    text = subtitle,
                    color = textColor,
                    fontSize = Botanic.FontSize.XSmall,
                )
            }
        }

        Spacer(modifier = Modifier.weight(1f))
        // Toggling the switch and tapping the row call the same handler, so both paths report the
        // same new value.
        BotanicSwitch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled
        )
    }
}

@Composable
private fun FlatFilterCheckboxGroupRow(
    filterOptionViewModels: List<FilterOptionViewModel>,
    selectedFilters: List<FilterOption>,
    onOptionClick: (FilterOptionViewModel) -> Unit,
) {
    Column(
        Modifier.padding(16.dp)
    ) {
        // Every option is composed eagerly inside this single lazy item, so a long flat group is
        // laid out in full. An option shows as checked when selectedFilters contains an equal
        // FilterOption, a linear search for each row.
        filterOptionViewModels.forEach { vm ->
            val checked = selectedFilters.contains(vm.filterOption)
            FilterOptionRow(
                model = vm,
                checked = checked,
                onClick = onOptionClick,
            )
        }
    }
}


@Composable
private fun FilterToggleGroupIcon(
    @DrawableRes iconResId: Int,
    color: Color?,
) {
    val modifier = Modifier.size(14.dp)
    val painter = painterResource(id = iconResId)
    // With a null colour no colour filter is applied, so the image draws the drawable's own
    // colours at 14dp.
    val colorFilter = color?.let { ColorFilter.tint(it) }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        colorFilter = colorFilter
    )
}
