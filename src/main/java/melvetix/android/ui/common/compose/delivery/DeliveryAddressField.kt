/*
 * Renders a tappable, rounded address field with a location pin, the address or a placeholder, and
 * an optional trailing validation icon. The border color, the trailing image and its tint all come
 * from the validation view model, so the field's look follows that model while the caller supplies
 * only the address text and a click handler.
 */
package melvetix.android.ui.common.compose.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.R

@Composable
fun DeliveryAddressField(
  address: String,
  validationViewModel: DeliveryAddressValidationViewModel,
  onClicked: () -> Unit
) {
  // Clip comes before background so the fill is rounded too; clickable comes before padding, so
  // taps anywhere inside the bordered box, padding included, call onClicked.
  val deliveryAddressFieldModifier = Modifier
    .clip(RoundedCornerShape(10))
    .background(Botanic.Color.melvetixWhite)
    .border(
      width = 2.dp,
      color = validationViewModel.validationColor,
      shape = RoundedCornerShape(10)
    )
    .clickable { onClicked() }
    .fillMaxWidth()
    .padding(8.dp)

  Row(
    modifier = deliveryAddressFieldModifier,
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
  ) {
    Icon(
      painter = painterResource(id = R.drawable.ic_location_pin),
      contentDescription = null, // decorative
      modifier = Modifier.size(24.dp),
      tint = Botanic.Color.charcoal
    )

    val hint = address.ifEmpty {
      stringResource(R.string.what_is_your_address)
    }
    // An empty address shows the placeholder in grey; any non-empty address is shown as it is, in
    // charcoal.
    val fontColor = if (address.isEmpty()) Botanic.Color.grey else Botanic.Color.charcoal

    // weight(1f) lets the text take the space left between the pin and the trailing icon, which
    // keeps that icon at the row's end; long text is held to one line.
    BotanicText(
      modifier = Modifier
        .padding(8.dp)
        .width(IntrinsicSize.Max)
        .weight(1f),
      text = hint,
      color = fontColor,
      fontSize = Botanic.FontSize.Small,
      maxLines = 1
    )

    // When the image id is null, no trailing icon is drawn.
    validationViewModel.getValidationImage()?.let { imageId ->
      Icon(
        painter = painterResource(id = imageId),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = validationViewModel.tintColor
      )
    }
  }
}
