/*
 * Nests the address under a customerAddress key in the request body.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDeliveryAddressRequestBody(
  val customerAddress: ValidateDeliveryAddressRequest,
)
