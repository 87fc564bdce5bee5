/*
 * Decoded pairing of a brand with its menu items; both default to null when absent.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable

import melvetix.mobile.networking.models.menu.MenuItemDTO

@Serializable
data class PromotedBrandMenuItemsDTO(
    val brand: BrandDTO? = null,
    val menuItems: List<MenuItemDTO>? = null
)
