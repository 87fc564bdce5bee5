/*
 * Serializable sort option: label, key name and selectable values, all optional.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class SortDTO(
    val label: String? = null,
    val name: String? = null,
    val values: List<SortValueDTO>? = null,
)
