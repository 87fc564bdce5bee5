package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

/**
 * Data Transfer Object for a filter group from the API.
 * Filter options are carried in the `values` field.
 */
@Serializable
data class FilterGroupDTO(
    val label: String? = null,
    val sublabel: String? = null,
    val name: String? = null,
    val values: List<FilterOptionDTO>? = null,
    val type: String? = null,
    val sortOrder: Int? = null,
    val count: Int? = null
)
