/*
 * Serializable sort option whose three fields all default to null when absent.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class SortValueDTO(
    val label: String? = null,
    val sortOrder: Int? = null,
    val value: String? = null,
)
