/*
 * Wraps a list of menu deals; a missing list deserializes to null.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryMenuDealsResponseDTO(
    val data: List<MenuDealDTO>? = null
)
