package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

/**
 * Wrapper around a list of menu deals.
 */
@Serializable
data class MenuDealsEnvelopeDTO(
    val data: List<MenuDealDTO>? = null,
)
