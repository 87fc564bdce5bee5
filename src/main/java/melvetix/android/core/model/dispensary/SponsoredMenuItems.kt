/*
 * Groups a brand with its sponsored menu items; NONE is the empty value, holding Brand.NONE and no
 * items.
 */
package melvetix.android.core.model.dispensary

import melvetix.mobile.models.brand.Brand
import melvetix.mobile.models.menu.MenuItem

data class SponsoredMenuItems(
  val brand: Brand = Brand.NONE,
  val menuItems: List<MenuItem> = emptyList()
) {
  companion object {
    val NONE = SponsoredMenuItems()
  }
}
