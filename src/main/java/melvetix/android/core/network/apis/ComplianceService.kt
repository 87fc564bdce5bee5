/*
 * Declares a Retrofit call that posts a customer address to a dispensary's delivery decision
 * endpoint and returns the server's verdict as a single result.
 */
package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.network.model.dispensary.DeliveryAddressValidationResultDTO
import melvetix.android.core.network.model.dispensary.ValidateDeliveryAddressRequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The dispensary id fills the path segment, and the wrapped address becomes the JSON body.
 */
interface ComplianceService {

  /**
   * Validates a customer delivery address for the given dispensary.
   */
  @POST("/v2/dispensary/{dispensaryId}/delivery/decision/address")
  fun validateDeliveryAddress(
    @Path("dispensaryId") dispensaryId: Long,
    @Body body: ValidateDeliveryAddressRequestBody,
  ): Single<DeliveryAddressValidationResultDTO>
}
