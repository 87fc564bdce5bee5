/*
 * Draws one selectable card with the variant's quantity, its price and, optionally, its menu type.
 * The card's border shows the selection state. Taps go straight to onClick.
 */
package melvetix.android.dispensary.menu.itemdetail.variant

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicCard
import melvetix.android.ui.botanic.compose.BotanicText

/** One size of the menu item: its quantity and price; the selected one is outlined in green. */
@Composable
fun MenuItemVariantCard(
  displayModel: MenuItemVariantDisplayModel,
  isSelected: Boolean,
  showMenuTypeLabel: Boolean,
  onClick: () -> Unit
) {
  // A selected card gets a 2dp green border and any other card a 1dp light grey one.
  BotanicCard(
    border = if (isSelected) BorderStroke(2.dp, Botanic.Color.green) else BorderStroke(1.dp, Botanic.Color.lightGrey),
    onClick = onClick
  ) {
    Column(modifier = Modifier.padding(12.dp)) {
      BotanicText(text = displayModel.quantity, fontWeight = FontWeight.W600)
      // A sale price is drawn in the deal color; otherwise Color.Unspecified leaves the text color
      // unset.
      BotanicText(text = displayModel.price, color = if (displayModel.showSaleIndicator) Botanic.Color.deal else Color.Unspecified)
      // The menu type line appears only when the caller asks for it.
      if (showMenuTypeLabel) {
        BotanicText(text = displayModel.menuType, fontSize = Botanic.FontSize.XSmall)
      }
    }
  }
}
