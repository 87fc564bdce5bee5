/*
 * Renders an order's payment breakdown from a ReservationViewModel. PaymentSection wraps the rows
 * in an OrderDetailsSection that takes its title from a string resource and its subtitle from the
 * model's payment instructions. It shows subtotal first and total last, and in between adds
 * savings, three tax rows and a delivery fee only when the model's matching show flag is true.
 * Every row goes through PaymentRow, and the three tax rows share the one onTaxClicked callback.
 */
package melvetix.android.ordering.details.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import melvetix.android.ordering.R
import melvetix.android.pickup.common.ReservationViewModel
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun PaymentSection(
  model: ReservationViewModel,
  onTaxClicked: () -> Unit,
) {
  OrderDetailsSection(
    title = stringResource(id = R.string.order_details_payment_section_title),
    subtitle = model.paymentInstructions,
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      PaymentRow(
        label = stringResource(id = R.string.order_details_payment_section_subtotal),
        value = model.subtotal,
      )

      // Savings is the only row given a color, and it applies the deal color to both label and
      // value. Other rows leave the color unspecified.
      if (model.showSavings) {
        PaymentRow(
          label = stringResource(id = R.string.order_details_payment_section_savings),
          value = model.savings,
          color = Botanic.Color.deal,
        )
      }

      if (model.showSalesTax) {
        PaymentRow(
          label = stringResource(id = R.string.order_details_payment_section_sales_tax),
          value = model.salesTax,
          onClick = onTaxClicked,
        )
      }

      if (model.showExciseTax) {
        PaymentRow(
          label = stringResource(id = R.string.order_details_payment_section_excise_tax),
          value = model.exciseTax,
          onClick = onTaxClicked,
        )
      }

      if (model.showOtherTax) {
        PaymentRow(
          label = stringResource(id = R.string.order_details_payment_section_additional_tax),
          value = model.otherTax,
          onClick = onTaxClicked,
        )
      }

      if (model.showDeliveryFee) {
        PaymentRow(
          label = stringResource(id = R.string.order_details_payment_section_delivery_fee),
          value = model.deliveryFee,
        )
      }

      // Total is shown whatever the flags are. All amounts arrive as ready-made strings, so
      // nothing here is summed.
      PaymentRow(
        label = stringResource(id = R.string.order_details_payment_section_total),
        value = model.orderTotal,
      )
    }
  }
}

@Composable
private fun PaymentRow(
  label: String,
  value: String,
  color: Color = Color.Unspecified,
  onClick: (() -> Unit)? = null,
) {
  // Clickable wraps the whole row, so tapping either the label or the value runs onClick. Rows
  // without a handler stay non-interactive.
  Row(
    modifier = Modifier
      .defaultMinSize(minHeight = 40.dp)
      .let {
        if (onClick != null) {
          it.clickable(onClick = onClick)
        } else {
          it
        }
      },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The label group and the value each take weight 1f, so they split the width evenly. A 360dp
    // row gives 180dp to each, with the value end-aligned.
    Row(
      modifier = Modifier.weight(1f),
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      BotanicText(
        text = label,
        color = color,
      )

      if (onClick != null) {
        // A null content description leaves the info icon out of accessibility services; it marks
        // clickable rows only.
        Icon(
          painter = painterResource(R.drawable.ic_info),
          contentDescription = null,
          modifier = Modifier.size(16.dp),
        )
      }
    }

    BotanicText(
      text = value,
      modifier = Modifier.weight(1f),
      color = color,
      textAlign = TextAlign.End,
    )
  }
}
