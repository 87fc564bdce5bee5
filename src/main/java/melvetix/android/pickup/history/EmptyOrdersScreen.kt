/*
 * Composable for the empty order history: a centred empty-state view with a store illustration, a
 * title and a button that calls onClick.
 */
package melvetix.android.pickup.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.ui.common.compose.SimpleEmptyView

@Composable
fun EmptyOrdersScreen(
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  // The fixed 16dp horizontal padding comes first in the chain, so anything the caller's modifier
  // adds applies inside that padding.
  Box(
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .then(modifier),
    contentAlignment = Alignment.Center
  ) {
    SimpleEmptyView(
      icon = @Composable {
        // Passing null as the content description marks the illustration as decorative, so
        // accessibility services don't announce it.
        Image(
          painter = painterResource(id = R.drawable.ill_store),
          contentDescription = null,
          modifier = Modifier.size(60.dp)
        )
      },
      title = stringResource(id = R.string.no_orders_yet),
      description = "",
      callToActionButtonText = stringResource(id = R.string.find_shops_near_you),
      onCallToActionClicked = onClick
    )
  }
}
