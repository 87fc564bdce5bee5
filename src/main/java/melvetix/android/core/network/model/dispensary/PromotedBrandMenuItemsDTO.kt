/*
 * Groups a promoted brand with its menu items; both fields are nullable and default to null when
 * missing.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass
import melvetix.android.core.network.model.menu.MenuItemDTO
import melvetix.android.core.network.model.search.BrandDTO

@JsonClass(generateAdapter = true)
data class PromotedBrandMenuItemsDTO(
  val brand: BrandDTO? = null,
  val menuItems: List<MenuItemDTO>? = null,
)
