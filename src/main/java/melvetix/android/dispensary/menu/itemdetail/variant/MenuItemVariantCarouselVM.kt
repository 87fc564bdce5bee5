package melvetix.android.dispensary.menu.itemdetail.variant

import melvetix.android.core.ui.rv.MappingModel

/** The menu item's sizes, shown side by side under its header. */
data class MenuItemVariantCarouselVM(
  val variants: List<MenuItemVariantVM>
) : MappingModel<MenuItemVariantCarouselVM> {
  /** A page has one carousel. */
  override fun areItemsTheSame(otherItem: MenuItemVariantCarouselVM) = true

  override fun areContentsTheSame(otherItem: MenuItemVariantCarouselVM) = otherItem == this
}
