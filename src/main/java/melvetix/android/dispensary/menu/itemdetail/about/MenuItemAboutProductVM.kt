/*
 * List model for the about-product row; data class equality of the wrapped view model decides both
 * diffing checks.
 */
package melvetix.android.dispensary.menu.itemdetail.about

import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.product.detail.AboutProductViewModel

internal data class MenuItemAboutProductVM(
  val viewModel: AboutProductViewModel
) : MappingModel<MenuItemAboutProductVM> {

  /**
   * Read once when this model is built, so these hold the values the view model had then.
   */
  val showProp65WarningLabel = viewModel.showProp65WarningLabel
  val description = viewModel.description

  override fun areItemsTheSame(otherItem: MenuItemAboutProductVM) = otherItem == this

  override fun areContentsTheSame(otherItem: MenuItemAboutProductVM) = areItemsTheSame(otherItem)
}
