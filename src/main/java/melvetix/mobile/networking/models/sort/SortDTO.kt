/*
 * Serializable sort option; every field is nullable and defaults to null when absent.
 */
package melvetix.mobile.networking.models.sort

import kotlinx.serialization.Serializable

@Serializable
data class SortDTO(
    val label: String? = null,
    val name: String? = null,
    val values: List<SortValueDTO>? = null
)
