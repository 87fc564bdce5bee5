/*
 * Draws the ill_search illustration with a null contentDescription, so accessibility services
 * treat it as decorative.
 */
package melvetix.android.shop.legacy

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melvetix.android.shop.R

@Composable
@Suppress("ktlint:standard:function-naming")
fun LegacyShopViewModelEmptyFulfillmentIcon() {
    Image(
        painter = painterResource(R.drawable.ill_search),
        contentDescription = null
    )
}
