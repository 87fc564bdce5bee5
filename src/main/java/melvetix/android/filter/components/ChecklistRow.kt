/*
 * Draws one filter option as a full-width row made of a checkbox followed by a title, with either
 * a trailing badge or a leading terpene colour indicator. FilterOptionRow picks the content layout
 * from the model's subtype and wraps it in ChecklistRow, which owns the checkbox and the click
 * handling. The model's isEnabled value flows down to the row's clickability, the checkbox and the
 * text colour. The selection state comes from the caller, and a tap only reports the model back
 * through onClick.
 */
package melvetix.android.filter.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.filter.FilterOptionViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.strain.TerpeneIndicator

@Composable
fun FilterOptionRow(model: FilterOptionViewModel, checked: Boolean, onClick: (FilterOptionViewModel) -> Unit) {
    // The checked state is taken as a separate argument rather than read from the model, so the
    // caller must flip it after onClick for the checkbox to change.
    ChecklistRow(
        checked = checked,
        enabled = model.isEnabled,
        onClick = { onClick(model) },
        content = {
            when (model) {
                is StandardFilterOptionViewModel -> StandardChecklistRowContent(model.title, model.badge, model.isEnabled)
                is TerpeneFilterOptionViewModel -> TerpeneChecklistRowContent(model.title, model.colorResId, model.isEnabled)
            }
        }
    )
}

@Composable
private fun ChecklistRow(checked: Boolean, enabled: Boolean, onClick: () -> Unit, content: @Composable () -> Unit) {
    // When enabled is false, the clickable modifier ignores taps on the whole row as well as on
    // the checkbox.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox discards the new boolean it is given and calls the same onClick as the row,
        // so a tap on either one reports a single toggle.
        Checkbox(
            checked,
            { onClick() },
            enabled = enabled,
            colors = CheckboxDefaults.colors(checkedColor = Botanic.Color.charcoal, disabledColor = Botanic.Color.grey)
        )
        content()
    }
}

@Composable
private fun Badge(text: String) {
    // The minimum intrinsic width keeps the badge background close to the width of its text plus
    // 16dp of horizontal padding.
    Box(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .clip(RoundedCornerShape(4.dp))
            .background(Botanic.Color.melvetixWhite)
            .padding(start = 8.dp, top = 2.dp, end = 8.dp, bottom = 2.dp),
        contentAlignment = Alignment.TopStart
    ) {
        BotanicText(
            text = text,
            color = Botanic.Color.charcoal,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600
        )
    }
}

@Composable
private fun ChecklistRowContent(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .width(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
private fun StandardChecklistRowContent(title: String, badge: String, enabled: Boolean) {
    ChecklistRowContent {
        OptionText(title, enabled)
        // An empty or whitespace-only badge adds neither the badge nor its 4dp spacer, so no stray
        // gap follows the title.
        if (badge.isNotBlank()) {
            Spacer(modifier = Modifier.width(4.dp))
            Badge(badge)
        }
    }
}

@Composable
private fun TerpeneChecklistRowContent(title: String, @DrawableRes colorResId: Int, enabled: Boolean) {
    ChecklistRowContent {
        // The indicator gets no enabled flag, so only the title greys out when the option is
        // disabled.
        TerpeneIndicator(colorRes = colorResId)
        Spacer(modifier = Modifier.width(8.dp))
        OptionText(title, enabled)
    }
}

@Composable
private fun OptionText(text: String, enabled: Boolean) {
    // The title wraps to at most two lines, and its colour comes from the enabled state.
    BotanicText(
        text = text,
        color = Botanic.Color.textColorForEnabledState(enabled),
        fontSize = Botanic.FontSize.Small,
        fontWeight = FontWeight.W400,
        maxLines = 2
    )
}
