/*
 * Describes the delivery address form as one immutable value: the selected dispensary and saved
 * address, the typed street and apartment text, autocomplete suggestions with their load state,
 * and the validation results with the service area.
 */
package melvetix.android.delivery.address

import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.state.LoadState
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary

/**
 * Every field has a default (NONE, empty or Init), so DeliveryAddressFormState() gives a blank
 * starting form that the actions change only through copy.
 */
data class DeliveryAddressFormState(
    val dispensary: Dispensary = Dispensary.NONE,

    val userDeliveryAddress: UserDeliveryAddress = UserDeliveryAddress.NONE,

    val streetAddressField: String = "",
    val apartmentNumberField: String = "",
    val isAutoCompleteSuggestionsEnabled: Boolean = true,
    val autoCompleteLoadState: LoadState = LoadState.Init,
    val autoCompleteSuggestions: List<AutoCompleteLocation> = emptyList(),

    val isAddressSaved: Boolean = false,
    val addressValidationLoadState: LoadState = LoadState.Init,
    val addressValidationState: DeliveryAddressValidationState = DeliveryAddressValidationState.DEFAULT,
    val deliveryServiceArea: DeliveryServiceArea = DeliveryServiceArea.NONE,
)
