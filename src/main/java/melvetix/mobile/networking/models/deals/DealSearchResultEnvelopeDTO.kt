/*
 * Serializable deal search response: menu deals plus result metadata, each null when absent from
 * the payload.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.menu.MenuDealDTO

@Serializable
data class DealSearchResultEnvelopeDTO(
    val data: List<MenuDealDTO>? = null,
    val metadata: DealSearchResultMetadataDTO? = null
)
