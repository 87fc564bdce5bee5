/*
 * Store for the delivery address form, starting from the all-default state.
 */
package melvetix.android.delivery.address

import melvetix.android.state.SapphireStore

class DeliveryAddressFormStore : SapphireStore<DeliveryAddressFormState>(DeliveryAddressFormState())
