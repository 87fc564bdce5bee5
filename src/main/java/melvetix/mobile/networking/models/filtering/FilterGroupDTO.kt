/*
 * Holds one filter group as it arrives serialized; every field is nullable and defaults to null,
 * so absent keys still decode.
 */
package melvetix.mobile.networking.models.filtering

import kotlinx.serialization.Serializable

@Serializable data class FilterGroupDTO(
    val label: String? = null,
    val sublabel: String? = null,
    val name: String? = null,
    val values: List<FilterOptionDTO>? = null,
    val type: String? = null,
    val sortOrder: Int? = null,
    val count: Int? = null
)
