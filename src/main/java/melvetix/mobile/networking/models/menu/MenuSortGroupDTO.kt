/*
 * Serializable sort group whose fields all default to null, so absent keys still decode.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class MenuSortGroupDTO(
    val name: String? = null,
    val label: String? = null,
    val sortOrder: Int? = null,
    val values: List<MenuSortOptionDTO>? = null
)
