/*
 * Holds one page of favorite menu deals and promotions; availableFilters stays null unless a
 * filtered load supplied them.
 */
package melvetix.android.deals.v3.state.commands

import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.DealFilters
import melvetix.mobile.models.menu.MenuDeal

data class LoadFavoriteDealsResults(
    val menuDeals: List<MenuDeal>,
    val promos: List<DispensaryPromotion>,
    val availableFilters: DealFilters? = null
)
