/*
 * Draws the search icon in charcoal for the legacy shop screen.
 */
package melvetix.android.shop.legacy.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melvetix.android.shop.R
import melvetix.android.ui.botanic.compose.Botanic

@Composable
internal fun LegacyShopSearchIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_search),
        contentDescription = null,
        tint = Botanic.Color.charcoal,
    )
}
