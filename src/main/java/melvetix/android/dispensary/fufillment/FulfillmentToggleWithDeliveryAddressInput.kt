/*
 * Shows a pickup/delivery toggle and, when delivery is selected, a delivery address field with an
 * error line beneath it. Each value comes from an Rx stream on the view model, read through
 * subscribeAsState. User choices go back to the model through setFulfillmentOption and
 * navigateToDeliveryAddress. Analytics events are logged through the context for taps and for
 * empty, valid or invalid address states.
 */
package melvetix.android.dispensary.fufillment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import melvetix.android.ui.botanic.compose.Botanic
import melvetix.android.ui.botanic.compose.BotanicText
import melvetix.android.ui.common.compose.FulfillmentToggle
import melvetix.android.ui.common.compose.delivery.DeliveryAddressField
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationViewModel
import melvetix.android.ui.common.compose.delivery.isInValid
import melvetix.android.ui.common.compose.delivery.isValid
import melvetix.mobile.models.ordering.OrderMethod

@Composable
fun FulfillmentToggleWithDeliveryAddressInput(
    model: FulfillmentToggleViewModel,
    pickupEnabled: Boolean,
    deliveryEnabled: Boolean,
    context: FulfillmentToggleAnalyticsContext
) {
    // Pickup is shown until the stream first emits.
    val selectedFulfillmentMethod by model.selectedFulfillmentMethod.subscribeAsState(
        initial = OrderMethod.PICKUP
    )

    // The blank initial value makes the empty-address impression below fire on first composition,
    // even before the stream emits.
    val deliveryAddress by model.address.subscribeAsState(initial = "")

    val deliveryAddressValidation by model.validationViewModel.subscribeAsState(
        initial = DeliveryAddressValidationViewModel()
    )

    val pickupToggleSubtitle by model.pickupToggleSubtitle.subscribeAsState(
        ""
    )

    val deliveryToggleSubtitle by model.deliveryToggleSubtitle.subscribeAsState(
        ""
    )

    FulfillmentToggle(
        method = selectedFulfillmentMethod,
        pickupSubtitle = pickupToggleSubtitle,
        deliverySubtitle = deliveryToggleSubtitle,
        pickupEnabled = pickupEnabled,
        deliveryEnabled = deliveryEnabled,
        onMethodSelected = { method ->
            when (method) {
                // The tap is logged before the model is told of the new method.
                OrderMethod.PICKUP -> context.logPickupTap()
                OrderMethod.DELIVERY -> context.logDeliveryTap()
            }
            model.setFulfillmentOption(method)
        }
    )

    Spacer(Modifier.height(8.dp))

    // Keyed on the address, so this runs only when the address value changes, not on every
    // recomposition; a change to a blank value logs one impression.
    DisposableEffect(deliveryAddress) {
        if (deliveryAddress.isBlank()) {
            context.logDeliveryAddressEmptyImpression()
        }

        onDispose {}
    }

    // Only show delivery address field if delivery option selected
    if (selectedFulfillmentMethod == OrderMethod.DELIVERY) {
        // This effect enters composition only while delivery is selected, so switching to delivery
        // re-logs the current validation state. The two checks are independent, so a state that is
        // neither valid nor invalid logs nothing.
        DisposableEffect(deliveryAddressValidation) {
            if (deliveryAddressValidation.isValid()) {
                context.logDeliveryAddressValidImpression()
            }

            if (deliveryAddressValidation.isInValid()) {
                context.logDeliveryAddressInvalidImpression()
            }

            onDispose {}
        }

        DeliveryAddressField(deliveryAddress, deliveryAddressValidation) {
            // Navigation is requested before the tap is logged.
            model.navigateToDeliveryAddress()
            context.logDeliveryAddressTap()
        }

        // The error text appears only for an invalid state, spaced 8dp below the field.
        if (deliveryAddressValidation.isInValid()) {
            Spacer(Modifier.height(8.dp))
            BotanicText(
                text = deliveryAddressValidation.errorMessage,
                color = Botanic.Color.error,
                fontSize = Botanic.FontSize.XSmall,
                fontWeight = FontWeight.W600
            )
        }
    }
}
