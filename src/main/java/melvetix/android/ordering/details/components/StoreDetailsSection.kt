/*
 * Renders the store part of the order details as a titled section: an optional address row, a
 * phone row and an open-status line, in that order. ActionRow builds both tappable rows, pairing a
 * grey icon with primary-coloured text and sending taps to the callbacks the caller supplies. Only
 * the address row depends on the model, through showAddress; the phone row and status text always
 * appear.
 */
package melvetix.android.ordering.details.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.ordering.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText

@Composable
internal fun StoreDetailsSection(
  model: DispensaryDisplayModel,
  onAddressClick: () -> Unit,
  onPhoneClick: () -> Unit,
) {
  OrderDetailsSection(title = stringResource(R.string.order_details_store_details)) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // When showAddress is false the address row is left out entirely, so onAddressClick can
      // never fire.
      if (model.showAddress) {
        ActionRow(painter = painterResource(R.drawable.ic_map), contentDescription = "address", text = model.twoLineAddress, onClick = onAddressClick)
      }
      ActionRow(painter = painterResource(R.drawable.ic_phone_outline), contentDescription = "phone", text = model.phone, onClick = onPhoneClick)
      // The status line is plain text in a smaller font and takes no click handler.
      BotanicText(text = model.openStatusString, fontSize = Botanic.FontSize.XSmall)
    }
  }
}

@Composable
private fun ActionRow(painter: Painter, contentDescription: String, text: String, onClick: () -> Unit) {
  // The 48dp minimum height keeps each row a usable touch target even for one short line, and
  // since clickable comes after it the tap area spans the whole enforced row.
  Row(
    modifier = Modifier
      .heightIn(min = 48.dp)
      .clickable(onClick = onClick),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(painter = painter, contentDescription = contentDescription, tint = Botanic.Color.grey)
    BotanicText(text = text, color = Botanic.Color.primary)
  }
}
