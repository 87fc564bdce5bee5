/*
 * Builds the functions that change the delivery address form state. Each method takes one new
 * value and returns a lambda from DeliveryAddressFormState to a copy with only that field
 * replaced, and the input state is left untouched. The new value is captured when the action is
 * built, not when the action is applied. Actions can therefore be created first and applied later
 * in sequence, and the last one to set a given field wins.
 */
package melvetix.android.delivery.address

import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.model.user.UserDeliveryAddress
import melvetix.android.state.LoadState
import melvetix.android.ui.common.compose.delivery.DeliveryAddressValidationState
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary

object DeliveryAddressFormStateActions {

    /**
     * Changing the dispensary does not reset the service area or the validation state, so those
     * need their own actions.
     */
    fun setDispensary(dispensary: Dispensary) = { state: DeliveryAddressFormState ->
        state.copy(dispensary = dispensary)
    }

    fun setUserDeliveryAddress(userDeliveryAddress: UserDeliveryAddress) = { state: DeliveryAddressFormState ->
        state.copy(userDeliveryAddress = userDeliveryAddress)
    }

    /**
     * Only the street text changes here, and existing suggestions and the autocomplete load state
     * stay as they were until they are set separately.
     */
    fun setStreetAddressField(streetAddressField: String) = { state: DeliveryAddressFormState ->
        state.copy(streetAddressField = streetAddressField)
    }

    fun setApartmentNumberField(apartmentNumberField: String) = { state: DeliveryAddressFormState ->
        state.copy(apartmentNumberField = apartmentNumberField)
    }

    fun setIsAutoCompleteSuggestionsEnabled(isAutoCompleteSuggestionsEnabled: Boolean) =
        { state: DeliveryAddressFormState ->
            state.copy(isAutoCompleteSuggestionsEnabled = isAutoCompleteSuggestionsEnabled)
        }

    fun setAutoCompleteLoadState(autoCompleteLoadState: LoadState) = { state: DeliveryAddressFormState ->
        state.copy(autoCompleteLoadState = autoCompleteLoadState)
    }

    fun setAutoCompleteSuggestions(autoCompleteSuggestions: List<AutoCompleteLocation>) =
        { state: DeliveryAddressFormState ->
            state.copy(autoCompleteSuggestions = autoCompleteSuggestions)
        }

    fun setIsAddressSaved(isAddressSaved: Boolean) = { state: DeliveryAddressFormState ->
        state.copy(isAddressSaved = isAddressSaved)
    }

    /**
     * Validation progress and the validation result are separate fields, so setting one leaves the
     * other unchanged.
     */
    fun setAddressValidationLoadState(addressValidationLoadState: LoadState) = { state: DeliveryAddressFormState ->
        state.copy(addressValidationLoadState = addressValidationLoadState)
    }

    fun setAddressValidationState(addressValidationState: DeliveryAddressValidationState) =
        { state: DeliveryAddressFormState ->
            state.copy(addressValidationState = addressValidationState)
        }

    fun setDeliveryServiceArea(deliveryServiceArea: DeliveryServiceArea) = { state: DeliveryAddressFormState ->
        state.copy(deliveryServiceArea = deliveryServiceArea)
    }
}
