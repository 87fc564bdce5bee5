/*
 * Supplies composable icons for the empty-fulfillment and no-results cases; both draw the same
 * search illustration and give no content description.
 */
package melvetix.android.shop

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object ShopViewModelComposables {
  internal val emptyFulfillmentIcon: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ill_search), contentDescription = null)
  }

  internal val noResultsIcon: @Composable () -> Unit = {
    Image(painter = painterResource(R.drawable.ill_search), contentDescription = null)
  }
}
