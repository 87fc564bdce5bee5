/*
 * Serializable banner payload; each field defaults to null when missing.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuDealBannerDTO(
    val id: Long? = null,
    val header: String? = null,
    val subtitle: String? = null,
)
