package melvetix.android.deals.v3.state

import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.menu.MenuDeal

/*
 * These extension methods to the actions object provide syntactic sugar to append items
 * on to the existing list (rather than requiring all of the existing items to be passed into
 * the set method).
 */

fun DealsScreenStateActions.appendPromos(promos: List<DispensaryPromotion>) =
    { s: DealsScreenState ->
        s.copy(
            promos = s.promos + promos
        )
    }

/**
 * Returns a reducer that adds the deals after the existing ones. Duplicates are kept, and an empty
 * page leaves the list as it is.
 */
fun DealsScreenStateActions.appendMenuDeals(deals: List<MenuDeal>) =
    { s: DealsScreenState -> s.copy(menuDeals = s.menuDeals + deals) }
