/*
 * Lays out a sale badge in one row: DiscountIndicator with the given discount, then the price
 * string in extra-small text with a line through it, the two 4 dp apart and centred vertically.
 */
package melvetix.android.ui.common.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
fun SaleIndicator(
  discount: String,
  price: String,
) {
  Row(
    horizontalArrangement = Arrangement.spacedBy(4.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    DiscountIndicator(discount)
    // Both strings are shown exactly as passed in, so any currency or percent formatting is done
    // by the caller.
    BotanicText(
      text = price,
      fontSize = Botanic.FontSize.XSmall,
      textDecoration = TextDecoration.LineThrough
    )
  }
}
