/*
 * Draws a rounded, bordered favorite button in two forms: the bookmark icon beside a
 * locale-formatted count, or the icon alone with a spoken label. Both forms hand their content to
 * the private circle button, which owns the shape, border, minimum size and clicks, while the
 * shared icon picks its drawable and tint from isFavorite. No state is kept here; callers hold
 * isFavorite and change it in onClick.
 */
package melvetix.android.ui.botanic

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import java.text.NumberFormat

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun BotanicFavoriteButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    count: Long,
    onClick: () -> Unit,
) {
    BotanicCircleButton(
        modifier = modifier,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BotanicFavoriteIcon(isFavorite = isFavorite)
            // NumberFormat.getInstance() follows the device's default locale, so a count of 12345
            // shows as "12,345" under a US locale and with another grouping mark elsewhere.
            BotanicText(text = NumberFormat.getInstance().format(count), fontSize = Botanic.FontSize.XSmall, fontWeight = FontWeight.W600)
        }
    }
}

/**
 * This is the icon-only variant, the deal cards' save button. Even padding keeps it near-square inside the round border.
 */
@Composable
fun BotanicFavoriteButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    onClick: () -> Unit,
) {
    // stringResource is composable and cannot be called inside the semantics block, so the label
    // is read here during composition.
    val word = stringResource(R.string.button_save_deal)
    BotanicCircleButton(
        modifier = modifier.semantics { contentDescription = word },
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier.padding(8.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            BotanicFavoriteIcon(isFavorite = isFavorite)
        }
    }
}

@Composable
fun BotanicFavoriteIcon(isFavorite: Boolean) {
    // Saved shows the filled bookmark tinted green, unsaved the outlined one tinted charcoal; the
    // tint replaces the drawable's own colors.
    val drawableRes = if (isFavorite) {
        R.drawable.ic_bookmark
    } else {
        R.drawable.ic_bookmark_border
    }
    val colorFilter = if (isFavorite) {
        ColorFilter.tint(Botanic.Color.green)
    } else {
        ColorFilter.tint(Botanic.Color.charcoal)
    }

    // A null description keeps accessibility services from announcing the icon; the icon-only
    // button puts its label on the surface instead.
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        colorFilter = colorFilter,
    )
}

@Composable
private fun BotanicCircleButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.defaultMinSize(minWidth = 36.dp, minHeight = 36.dp),
        onClick = onClick,
        shape = RoundedCornerShape(50),
        border = BorderStroke(width = 1.dp, color = Botanic.Color.lightGrey),
    ) {
        content()
    }
}
