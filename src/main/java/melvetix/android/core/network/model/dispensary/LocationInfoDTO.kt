/*
 * Mutable address record in which every field, including the nested coordinate pair, may be null.
 */
package melvetix.android.core.network.model.dispensary

data class LocationInfoDTO(
  var state: String?,
  var address1: String?,
  var address2: String?,
  var zip: String?,
  var country: String?,
  var city: String?,
  var primaryLocation: LocationDTO?,
)
