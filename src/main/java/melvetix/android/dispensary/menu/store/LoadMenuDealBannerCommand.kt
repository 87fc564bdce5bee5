/*
 * Fetches the deal banners for one menu by slug and menu type, keeps only the first, and turns it
 * into a state update through DispensaryMenuStateActions.setDealBanner.
 */
package melvetix.android.dispensary.menu.store

import io.reactivex.Observable
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.grox.loadable.LoadCommand
import melvetix.mobile.models.menu.MenuDealBanner
import melvetix.mobile.models.menu.MenuType

class LoadMenuDealBannerCommand(
  private val slug: String,
  private val menuType: MenuType,
  private val dispensaryApiClient: DispensaryApiClient
) : LoadCommand<MenuDealBanner, DispensaryMenuState>() {
  override fun loadData(): Observable<MenuDealBanner> =
    dispensaryApiClient.getMenuDealBanners(slug, menuType).toObservable().flatMap {
      // An empty list becomes an empty Observable, so nothing is emitted, rather than an error or
      // a null.
      val banner = it.firstOrNull() ?: return@flatMap Observable.empty<MenuDealBanner>()
      Observable.just(banner)
    }

  override fun updateDataAction(data: MenuDealBanner): (DispensaryMenuState) -> DispensaryMenuState =
    DispensaryMenuStateActions.setDealBanner(data)
}
