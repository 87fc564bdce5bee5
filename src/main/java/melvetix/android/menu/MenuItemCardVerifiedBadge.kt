/*
 * Draws the verified-brand drawable as a composable badge with no content description; the String
 * argument is not used.
 */
package melvetix.android.menu

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import melvetix.android.menu.ui.R

internal val verifiedBrandBadge: @Composable (String) -> Unit = {
  Image(
    painter = painterResource(R.drawable.ic_brand_verified),
    contentDescription = null,
  )
}
