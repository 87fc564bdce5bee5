package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.Json

/**
 * @property id special id
 * @property storeId dispensary id
 */
data class LegacyDispensarySpecialDTO(
  val id: String?,
  @Json(name = "store_id") val storeId: String?,
  @Json(name = "strain_id") val strainId: String?,
  val title: String?,
  val details: String?,
  val order: Int?,
  @Json(name = "image_url") val imageUrl: String?,
  @Json(name = "store_slug") val storeSlug: String?,
)
