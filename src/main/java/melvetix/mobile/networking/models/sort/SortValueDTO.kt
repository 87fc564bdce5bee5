/*
 * One sort choice; toSort keeps it only when label and value are non-null.
 */
package melvetix.mobile.networking.models.sort

import kotlinx.serialization.Serializable

@Serializable
data class SortValueDTO(
    val label: String? = null,
    val sortOrder: Int? = null,
    val value: String? = null
)
