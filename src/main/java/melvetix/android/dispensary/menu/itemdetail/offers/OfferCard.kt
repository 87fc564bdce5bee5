/*
 * Wraps the caller's content in a flat, full-width, clickable card with a 1dp light-grey border
 * and 12dp inner padding, and serves as the shared shell for offer cards such as MultiOfferCard.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard

@Composable
fun OfferCard(onClick: () -> Unit, content: @Composable () -> Unit) {
  BotanicCard(
    modifier = Modifier.fillMaxWidth(),
    border = BorderStroke(1.dp, Botanic.Color.lightGrey),
    elevation = 0.dp,
    onClick = onClick,
  ) {
    // Content is anchored at the top-start corner inside the padding, and the content lambda sets
    // its own layout within that box.
    Box(modifier = Modifier.padding(12.dp), contentAlignment = Alignment.TopStart) {
      content()
    }
  }
}
