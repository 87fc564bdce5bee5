/*
 * Serializable deal search response; either field falls back to null when the payload omits it.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.menu.MenuDealDTO

@Serializable
data class DealSearchResultDTO(
    val data: List<MenuDealDTO>? = null,
    val metadata: DealSearchResultMetadataDTO? = null,
)
