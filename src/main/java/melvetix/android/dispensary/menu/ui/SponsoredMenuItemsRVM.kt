/*
 * Model for a sponsored brand row, holding the brand name and its menu item rows.
 */
package melvetix.android.dispensary.menu.ui

import melvetix.android.core.ui.rv.MappingModel

data class SponsoredMenuItemsRVM(val brandName: String, val menuItemViewHolderModels: List<MenuItemViewHolderModel>) : MappingModel<SponsoredMenuItemsRVM> {
  /**
   * Any two of these rows count as the same item, while their contents never compare equal, so
   * every diff rebinds the row.
   */
  override fun areItemsTheSame(otherItem: SponsoredMenuItemsRVM): Boolean {
    return true
  }

  override fun areContentsTheSame(otherItem: SponsoredMenuItemsRVM): Boolean {
    return false
  }
}
