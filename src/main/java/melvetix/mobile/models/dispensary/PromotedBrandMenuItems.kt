/*
 * Pairs a brand with its menu items; neither field has a default, so decoding requires both.
 */
package melvetix.mobile.models.dispensary

import kotlinx.serialization.Serializable

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.menu.MenuItem

@Serializable
data class PromotedBrandMenuItems(
    val brand: Brand,
    val menuItems: List<MenuItem>
)
