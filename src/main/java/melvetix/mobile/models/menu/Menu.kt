/*
 * Serializable menu payload; every field has an empty or zero default, so decoding tolerates
 * missing keys.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

@Serializable
data class Menu(
    val menuItems: List<MenuItem> = listOf(),
    val filters: List<MenuFilterGroup> = listOf(),
    val sorters: List<MenuSort> = listOf(),
    val totalCount: Int = 0
)
