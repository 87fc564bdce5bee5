/*
 * Serializable filter option whose fields all default to null, so absent keys decode as null.
 */
package melvetix.mobile.networking.models.filtering

import kotlinx.serialization.Serializable

@Serializable
data class FilterOptionDTO(
    val label: String? = null,
    val value: String? = null,
    val badge: String? = null,
    val count: Int? = null,
    val sortOrder: Int? = null,
)
