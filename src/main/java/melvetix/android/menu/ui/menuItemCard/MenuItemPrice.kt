/*
 * Shows a variant's price with at most one indicator under it, 2 dp apart. The price label takes
 * the sale colour when the sale flag is set. Below it comes a sale indicator or an offer title,
 * chosen by the display model's flags.
 */
package melvetix.android.menu.ui.menuItemCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import melvetix.android.core.ui.displaymodels.MenuItemVariantDisplayModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.compose.SaleIndicator
import melvetix.android.ui.deals.compose.OfferIndicator

@Composable
fun MenuItemPrice(
    model: MenuItemVariantDisplayModel,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MenuItemPriceLabel(
            price = model.price,
            onSale = model.showSaleIndicator
        )
        // Sale comes before offer: if both flags are true, only the SaleIndicator (discount and
        // original price) appears, and if neither is true, only the price shows.
        if (model.showSaleIndicator) {
            SaleIndicator(
                discount = model.discountLabel,
                price = model.originalPrice,
            )
        } else if (model.showOfferIndicator) {
            OfferIndicator(
                text = model.offersTitle,
            )
        }
    }
}

@Composable
private fun MenuItemPriceLabel(
    price: String,
    onSale: Boolean = false
) {
    // When on sale the text uses Botanic.Color.deal; otherwise Color.Unspecified is passed, so no
    // colour is set here.
    BotanicText(
        text = price,
        color = if (onSale) Botanic.Color.deal else Color.Unspecified,
        fontSize = Botanic.FontSize.Large,
        fontWeight = FontWeight.W600,
    )
}
