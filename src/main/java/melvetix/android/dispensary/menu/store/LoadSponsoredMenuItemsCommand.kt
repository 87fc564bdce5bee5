/*
 * Fetches the promoted brand menu items for one dispensary with the given params and emits one
 * action that stores them in the menu state.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.dispensary.PromotedBrandMenuItems
import melvetix.mobile.networking.models.menu.GetPromotedBrandMenuItemsParams

class LoadSponsoredMenuItemsCommand(
  private val dispensarySlug: String,
  private val params: GetPromotedBrandMenuItemsParams,
  private val dispensaryApiClient: DispensaryApiClient
) : SapphireCommand<DispensaryMenuState> {
  override fun actions(): Observable<out (DispensaryMenuState) -> DispensaryMenuState> =
    dispensaryApiClient
      .getSponsoredMenuItems(dispensarySlug, params)
      .toObservable()
      .map { toSetSponsoredMenuItemAction(it) }
      .onErrorResumeNext(Observable.empty())

  private fun toSetSponsoredMenuItemAction(sponsoredMenuItems: PromotedBrandMenuItems) =
    DispensaryMenuStateActions.setSponsoredMenuItems(sponsoredMenuItems)
}
