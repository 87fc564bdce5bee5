/*
 * Request body with one required place id; Moshi generates its JSON adapter.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EncodeDeliveryAddressDTO(
  public val placeId: String,
)
