/*
 * Renders the order summary as a titled details section listing each cart item as a row. Each row
 * shows an 80dp image, a text column with name, brand and quantity/weight, and a right-aligned
 * price column. The price colour and the optional original-price and savings lines depend only on
 * flags read from CartItemViewModel.
 */
package melvetix.android.ordering.details.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ordering.R
import melvetix.android.pickup.common.CartItemViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.RemoteImage
import melvetix.android.ui.common.compose.DiscountIndicator

@Composable
fun OrderSummarySection(
  cartItemList: List<CartItemViewModel>
) {
  OrderDetailsSection(
    title = stringResource(R.string.order_details_order_summary),
  ) {
    Column(
      verticalArrangement = Arrangement.spacedBy(32.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // An empty list still shows the section title above an empty column.
      cartItemList.forEach { cartItem ->
        CartItem(cartItem)
      }
    }
  }
}

@Composable
private fun CartItem(cartItemModel: CartItemViewModel) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(18.dp),
    verticalAlignment = Alignment.Top
  ) {
    RemoteImage(
      modifier = Modifier.size(80.dp),
      url = cartItemModel.imageUrl
    )

    // The weight gives this column whatever width is left after the image and price column, so
    // long names shrink this column instead of pushing the price aside.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(2.dp),
      horizontalAlignment = Alignment.Start
    ) {
      BotanicText(
        text = cartItemModel.name,
        fontSize = Botanic.FontSize.Small,
        fontWeight = FontWeight.W600
      )
      BotanicText(
        text = cartItemModel.brand,
        fontSize = Botanic.FontSize.XSmall
      )
      BotanicText(
        text = cartItemModel.quantityAndWeight,
        fontSize = Botanic.FontSize.XSmall
      )
    }

    // requiredWidth(IntrinsicSize.Max) sizes the column to its widest child's natural width, so
    // the price column is not narrowed to fit the row.
    Column(
      modifier = Modifier.requiredWidth(IntrinsicSize.Max),
      verticalArrangement = Arrangement.spacedBy(4.dp),
      horizontalAlignment = Alignment.End
    ) {
      BotanicText(
        text = cartItemModel.price,
        color = if (cartItemModel.highlightPrice) Botanic.Color.deal else Color.Unspecified,
        fontSize = Botanic.FontSize.Large,
        fontWeight = FontWeight.W600
      )
      if (cartItemModel.showOriginalPrice) {
        BotanicText(
          text = cartItemModel.originalPrice,
          fontSize = Botanic.FontSize.XSmall
        )
      }
      if (cartItemModel.showSavings) {
        // showOfferDiscountTreatment is read only when showSavings is true, and it picks exactly
        // one way to show the savings: the indicator or deal-coloured text, never both.
        if (cartItemModel.showOfferDiscountTreatment) {
          DiscountIndicator(discountText = cartItemModel.savings)
        } else {
          BotanicText(
            text = cartItemModel.savings,
            color = Botanic.Color.deal,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = FontWeight.W600
          )
        }
      }
    }
  }
}
