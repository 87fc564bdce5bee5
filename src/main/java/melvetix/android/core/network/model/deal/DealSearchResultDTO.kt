/*
 * Holds a deal search response: an optional list of MenuDealDTO entries and optional metadata,
 * both null by default.
 */
package melvetix.android.core.network.model.deal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DealSearchResultDTO(
  val data: List<MenuDealDTO>? = null,
  val metadata: DealSearchResultMetadataDTO? = null,
)
