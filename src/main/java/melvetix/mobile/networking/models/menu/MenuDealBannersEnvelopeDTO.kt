/*
 * Serializable wrapper holding the banner list in a nullable data field.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuDealBannersEnvelopeDTO(
    val data: List<MenuDealBannerDTO>? = null,
)
