/*
 * Serializable payload pairing an optional brand with its menu items; either field defaults to
 * null when absent.
 */
package melvetix.mobile.networking.models.menu

import kotlinx.serialization.Serializable
import melvetix.mobile.networking.models.common.BrandDTO

@Serializable
data class PromotedBrandMenuItemsDTO(
    val brand: BrandDTO? = null,
    val menuItems: List<MenuItemDTO>? = null,
)
