/*
 * Campaign record with an optional numeric id and unit name.
 */
package melvetix.android.core.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MerchandisedCampaignDTO(
  public val id: Long? = null,
  public val unitName: String? = null,
)
