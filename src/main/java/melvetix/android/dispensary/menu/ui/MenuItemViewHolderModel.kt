/*
 * Row model for a menu item card that carries the card, strain and cart models plus an analytics
 * payload. The list diff identifies rows by menu item id and treats contents as changed only when
 * the menu item itself differs.
 */
package melvetix.android.dispensary.menu.ui

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.menu.ui.menuItemCard.MenuItemCardViewModel
import melvetix.android.ordering.CartViewModel
import melvetix.android.ui.strain.StrainDisplayModel

data class MenuItemViewHolderModel(
  val menuItemCardViewModel: MenuItemCardViewModel,
  val strainDisplayModel: StrainDisplayModel,
  val cartViewModel: CartViewModel,
  override val analyticsPayload: AnalyticsPayloadV2
) : MappingModel<MenuItemViewHolderModel>, AnalyticalVM {

  override fun areItemsTheSame(otherItem: MenuItemViewHolderModel): Boolean {
    return menuItemCardViewModel.menuItem.id == otherItem.menuItemCardViewModel.menuItem.id
  }

  /**
   * Only the menu item is compared, so a change in the strain, cart or analytics fields alone does
   * not count as changed contents.
   */
  override fun areContentsTheSame(otherItem: MenuItemViewHolderModel): Boolean {
    return this.menuItemCardViewModel.menuItem == otherItem.menuItemCardViewModel.menuItem
  }
}
