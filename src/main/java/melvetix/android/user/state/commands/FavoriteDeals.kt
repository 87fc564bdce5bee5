package melvetix.android.user.state.commands

import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.MenuDeal

/**
 * Pairs the two favorite lists fetched together by LoadFavoriteDealsCmd into one loaded value.
 */
data class FavoriteDeals(val menuDeals: List<MenuDeal>, val promotions: List<DispensaryPromotion>)
