/*
 * Serializable metadata for a menu items response, holding filter groups, sort options and a total
 * count; every property has a default, so missing keys decode as empty lists or zero.
 */
package melvetix.mobile.models.menu

import kotlinx.serialization.Serializable

@Serializable
class MenuItemsV3ResponseMetadata(
    val availableFilters: List<MenuFilterGroup> = listOf(),
    val availableSorts: List<MenuSort> = listOf(),
    private val supportedFilters: List<String> = listOf(),
    val totalCount: Int = 0)
