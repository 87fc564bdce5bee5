/*
 * Wraps one menu deal banner as a list model; two models have the same contents when their banners
 * are equal.
 */
package melvetix.android.dispensary.menu.ui

import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.menu.MenuDealBanner

data class ActiveCartDealVM(
    val dealBanner: MenuDealBanner
) : MappingModel<ActiveCartDealVM> {

    override fun areContentsTheSame(otherItem: ActiveCartDealVM) =
        otherItem.dealBanner == dealBanner
}
