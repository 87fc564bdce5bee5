/*
 * Draws a rounded, clickable favorite control with an icon and a count. The whole row is the click
 * target, and the caller owns both the favorite state and the click handling.
 */
package melvetix.android.strains.detail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.strains.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun FavoriteButton(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    favoriteCount: String,
    onClick: () -> Unit
) {
    // A 50 percent corner size makes the ends fully round; at the 36dp height that is an 18dp
    // radius.
    val shape = RoundedCornerShape(50)
    Row(
        modifier = modifier
            .height(36.dp)
            .border(1.dp, Botanic.Color.lightGrey, shape)
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon choice depends only on isFavorite; the count text is shown exactly as passed,
        // so any formatting is left to the caller.
        val favoriteIcon = if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
        Image(
            painter = painterResource(id = favoriteIcon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(Botanic.Color.green)
        )
        BotanicText(text = favoriteCount, fontSize = Botanic.FontSize.XSmall, fontWeight = FontWeight.W600)
    }
}
