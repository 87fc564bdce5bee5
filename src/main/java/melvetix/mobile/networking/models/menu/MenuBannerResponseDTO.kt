/*
 * Serializable envelope holding an optional list of deal banners, null when absent.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuBannerResponseDTO(
    val data: List<MenuDealBannerDTO>? = null,
)
