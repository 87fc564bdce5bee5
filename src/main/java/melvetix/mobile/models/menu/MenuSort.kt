/*
 * Serializable sort option holding a label, a key and a MenuSortOrder direction.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuSort(
    val label: String,
    val key: String,
    val value: MenuSortOrder,
)
