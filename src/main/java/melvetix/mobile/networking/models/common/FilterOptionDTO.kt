package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

/**
 * Shared filter option model.
 */
@Serializable
data class FilterOptionDTO(
    val label: String? = null,
    val value: String? = null,
    val badge: String? = null,
    val count: Int? = null,
    val sortOrder: Int? = null,
)
