/*
 * Draws a pill-shaped pickup/delivery toggle and, while delivery is selected, a delivery address
 * field with any validation error below it. The view model's RxJava streams (selected method,
 * address, subtitles, validation state) become Compose state, and each uses the given initial
 * value until it first emits. Taps go back to the view model through setFulfillmentOption or
 * navigateToDeliveryAddress, and each one is also reported to the analytics context. ToggleItem
 * draws one half of the row and drops taps on an option that is turned off.
 */
package melvetix.android.dispensary.fufillment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight.Companion.W600
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import melvetix.android.dispensary.R
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.compose.delivery.DeliveryAddressField
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationViewModel
import melvetix.android.ui.common.compose.delivery.isInValid
import melvetix.android.ui.common.compose.delivery.isValid
import melvetix.mobile.models.ordering.OrderMethod.DELIVERY
import melvetix.mobile.models.ordering.OrderMethod.PICKUP

@Composable
fun FulfillmentToggle(
    viewModel: FulfillmentToggleViewModel,
    isDeliveryEnabled: Boolean,
    isReservationEnabled: Boolean,
    analyticsContext: FulfillmentToggleAnalyticsContext,
) {
    // Until the stream emits, PICKUP is treated as selected, so the pickup half is highlighted on
    // first composition.
    val fulfillmentMethod by viewModel.selectedFulfillmentMethod.subscribeAsState(PICKUP)
    // The empty default counts as blank, so the empty-address impression below is logged on first
    // composition even if a real address arrives right after.
    val address by viewModel.address.subscribeAsState("")
    val validationViewModel by
        viewModel.validationViewModel.subscribeAsState(DeliveryAddressValidationViewModel())

    Row(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(50))
            .background(Botanic.Color.melvetixWhite)
            .fillMaxWidth()
            .height(54.dp),
        verticalAlignment = CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        val pickupSubtitle by viewModel.pickupToggleSubtitle.subscribeAsState("")
        ToggleItem(
            title = viewModel.pickupToggleTitle,
            subtitle = pickupSubtitle,
            isSelected = fulfillmentMethod == PICKUP,
            enableToggle = isReservationEnabled,
            onClick = {
                viewModel.setFulfillmentOption(PICKUP)
                analyticsContext.logPickupTap()
            }
        )
        val deliverySubtitle by viewModel.deliveryToggleSubtitle.subscribeAsState("")
        ToggleItem(
            title = viewModel.deliveryToggleTitle,
            subtitle = deliverySubtitle,
            isSelected = fulfillmentMethod == DELIVERY,
            enableToggle = isDeliveryEnabled,
            onClick = {
                viewModel.setFulfillmentOption(DELIVERY)
                analyticsContext.logDeliveryTap()
            }
        )
    }

    Spacer(modifier = Modifier.height(8.dp))

    // Keyed on address, so this runs on first composition and again on every new address value; an
    // impression is logged each time the value is blank, and there is nothing to release on
    // dispose.
    DisposableEffect(address) {
        if (address.isBlank()) {
            analyticsContext.logDeliveryAddressEmptyImpression()
        }
        onDispose { }
    }
    if (fulfillmentMethod == DELIVERY) {
        // This effect runs only while delivery is selected. It runs again when an emitted
        // validation value is not equal to the last one, or when delivery is selected again after
        // pickup, because the effect left composition in between.
        DisposableEffect(validationViewModel) {
            // The two checks are independent, so a validation state that is neither valid nor
            // invalid logs nothing.
            if (validationViewModel.isValid()) {
                analyticsContext.logDeliveryAddressValidImpression()
            }
            if (validationViewModel.isInValid()) {
                analyticsContext.logDeliveryAddressInvalidImpression()
            }
            onDispose { }
        }
        DeliveryAddressField(
            address,
            validationViewModel,
        ) {
            viewModel.navigateToDeliveryAddress()
            analyticsContext.logDeliveryAddressTap()
        }
        // The error line and its spacing appear only in the invalid state; otherwise the field is
        // the last element.
        if (validationViewModel.isInValid()) {
            Spacer(modifier = Modifier.height(8.dp))
            BotanicText(
                text = validationViewModel.errorMessage,
                color = Botanic.Color.error,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = W600
            )
        }
    }
}

/**
 * Weight 1f on each of the two items splits the row's width evenly between pickup and delivery.
 */
@Composable
private fun RowScope.ToggleItem(
    title: String,
    subtitle: String,
    isSelected: Boolean,
    enableToggle: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(50)
    val backgroundColor: Color
    val elevation: Dp
    // Only the selected half gets a dark fill and a low shadow; the other stays transparent and
    // flat.
    if (isSelected) {
        backgroundColor = Botanic.Color.charcoal
        elevation = Botanic.Elevation.low
    } else {
        backgroundColor = Color.Transparent
        elevation = 0.dp
    }

    // Padding comes before shadow, clip and background, so the highlight sits inset inside its
    // half. Clickable comes after clip, so the tap area follows the rounded shape.
    Column(modifier = Modifier
        .weight(1f)
        .fillMaxHeight()
        .padding(6.dp)
        .shadow(elevation, shape)
        .clip(shape)
        .background(backgroundColor)
        .clickable {
            // A disabled item still takes the click, but onClick is skipped, so neither the view
            // model nor analytics sees it.
            if (enableToggle) {
                onClick()
            }
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Disabled wins over selected: a selected option that is turned off still has a grey
        // title.
        val titleColor =
            if (!enableToggle) Botanic.Color.grey else if (isSelected) Botanic.Color.melvetixWhite else Botanic.Color.charcoal
        BotanicText(
            text = title,
            color = titleColor,
            fontSize = Botanic.FontSize.XSmall,
            fontWeight = W600
        )
        // With a blank subtitle there is no second line, so a disabled option with no subtitle
        // shows no "not available" notice.
        if (subtitle.isNotBlank()) {
            val textToDisplay = if(enableToggle) subtitle else stringResource(id = R.string.not_available)
            BotanicText(
                text = textToDisplay,
                color = if (isSelected) Botanic.Color.melvetixWhite else Botanic.Color.grey,
                fontSize = Botanic.FontSize.XSmall
            )
        }
    }
}
