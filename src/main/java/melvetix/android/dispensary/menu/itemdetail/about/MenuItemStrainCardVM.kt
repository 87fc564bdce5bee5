/*
 * List model for the strain preview card row.
 */
package melvetix.android.dispensary.menu.itemdetail.about

import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.strains.detail.StrainDetailViewModel

data class MenuItemStrainCardVM(
  val strainDetailViewModel: StrainDetailViewModel
) : MappingModel<MenuItemStrainCardVM> {

  /**
   * Both checks compare only the strain, so two cards for one strain count as unchanged even if
   * other view model state differs.
   */
  override fun areContentsTheSame(otherItem: MenuItemStrainCardVM) =
    strainDetailViewModel.strain == otherItem.strainDetailViewModel.strain

  override fun areItemsTheSame(otherItem: MenuItemStrainCardVM) =
    strainDetailViewModel.strain == otherItem.strainDetailViewModel.strain
}
