/*
 * Serializable address payload where every field is nullable and defaults to null, so missing JSON
 * keys still decode.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
public class AddressDTO(
  public val address1: String? = null,
  public val address2: String? = null,
  public val city: String? = null,
  public val state: String? = null,
  public val zip: String? = null,
  public val country: String? = null,
  public val lat: Double? = null,
  public val lon: Double? = null,
)
