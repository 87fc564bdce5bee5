/*
 * Fetches cart deals for one dispensary and menu type, and turns the first deal's title into a
 * reducer for the menu state.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.menu.MenuDealKind
import melvetix.mobile.models.menu.MenuType

class LoadCartDealsCommand(
    private val dispensarySlug: String,
    private val menuType: MenuType?,
    private val dispensaryApiClient: DispensaryApiClient
) : SapphireCommand<DispensaryMenuState> {
    override fun actions(): Observable<out (DispensaryMenuState) -> DispensaryMenuState> =
        dispensaryApiClient.getDeals(dispensarySlug, MenuDealKind.CART, menuType, 0, 1)
            .map {
                when {
                    // No deals clears the active cart deal title to an empty string.
                    it.isEmpty() -> DispensaryMenuStateActions.setActiveCartDealTitle("")
                    else -> DispensaryMenuStateActions.setActiveCartDealTitle(it.first().title)
                }
            }
            .onErrorReturn { { it } }
            .toObservable()
}
