/*
 * Holds an optional list of deals under the JSON key data.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MenuDealsDTO(
  public val data: List<MenuDealDTO>?,
)
