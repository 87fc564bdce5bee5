/*
 * Wraps a deal display model as a list row that is matched to other rows by deal id, with its
 * content compared by equality of the whole deal.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import melvetix.android.core.ui.displaymodels.MenuDealDisplayModel
import melvetix.android.core.ui.rv.MappingModel

data class SingleOfferRVM(val displayModel: MenuDealDisplayModel) : MappingModel<SingleOfferRVM> {

    override fun areItemsTheSame(otherItem: SingleOfferRVM) =
        displayModel.menuDeal.id == otherItem.displayModel.menuDeal.id

    override fun areContentsTheSame(otherItem: SingleOfferRVM) =
        displayModel.menuDeal == otherItem.displayModel.menuDeal
}
