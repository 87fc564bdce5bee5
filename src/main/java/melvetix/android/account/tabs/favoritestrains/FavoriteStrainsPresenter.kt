/*
 * Feeds the favorite strains tab. It reuses the shared tab presenter with a fresh store, loads
 * favorite strains through the user API, and turns the stored strains into row models.
 */
package melvetix.android.account.tabs.favoritestrains

import melvetix.android.account.tabs.MyAccountTabPresenter
import melvetix.android.account.tabs.store.MyAccountTabState
import melvetix.android.account.tabs.store.MyAccountTabStore
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.model.webUrl
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.strain.Strain

class FavoriteStrainsPresenter(
  private val userApiClient: UserApiClient,
  private val localeProvider: LocaleProvider,
  resourceProvider: ResourceProvider
) : MyAccountTabPresenter<Strain>(MyAccountTabStore(), resourceProvider) {

  /**
   * Returns a deferred call instead of calling now. The API is given an offset, so page 2 at 20
   * per page starts at item 40.
   */
  override fun createLoadDataCall(page: Int, perPage: Int) = {
    userApiClient.getFavoriteStrains(page * perPage, perPage)
  }

  /**
   * Each strain's web URL is built from the locale's desired web host at the time the rows are
   * created.
   */
  override fun createTabVMs(state: MyAccountTabState<Strain>): List<MappingModel<*>> = state.data
    .map { strain -> FavoriteStrainVM(strain, strain.webUrl(localeProvider.getDesiredWebHost())) }

}
