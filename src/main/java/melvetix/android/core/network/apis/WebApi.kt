/*
 * Suspend call that posts a delivery-address body and returns the response as a String.
 */
package melvetix.android.core.network.apis

import melvetix.android.core.network.model.EncodeDeliveryAddressDTO
import retrofit2.http.Body
import retrofit2.http.POST

interface WebApi {
  @POST("api/address-transfer")
  suspend fun encodeDeliveryAddress(@Body body: EncodeDeliveryAddressDTO): String
}
