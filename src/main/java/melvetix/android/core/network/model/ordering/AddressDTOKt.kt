package melvetix.android.core.network.model.ordering

import melvetix.mobile.models.dispensary.Address

// Helper functions to convert network models to domain models
fun AddressDTO.toAddress() = Address(
  address1 = address1.orEmpty(),
  address2 = address2.orEmpty(),
  city = city.orEmpty(),
  state = state.orEmpty(),
)
