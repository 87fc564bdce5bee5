/*
 * Feeds the followed dispensaries tab. It reuses the shared tab presenter with its own store and
 * loads followed dispensaries through the user API. Each stored dispensary becomes a dispensary
 * card model that carries a display model, an analytics payload and a click event for navigation.
 */
package melvetix.android.account.tabs.followed.dispensary

import melvetix.android.account.tabs.MyAccountTabEvent
import melvetix.android.account.tabs.MyAccountTabPresenter
import melvetix.android.account.tabs.store.MyAccountTabState
import melvetix.android.account.tabs.store.MyAccountTabStore
import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.network.clients.UserApiClient
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.dispensary.core.ui.DispensaryCardViewHolderModel
import melvetix.mobile.models.dispensary.Dispensary

class FollowedDispensariesPresenter(
  private val userApiClient: UserApiClient,
  private val localeProvider: LocaleProvider,
  resourceProvider: ResourceProvider
) : MyAccountTabPresenter<Dispensary>(MyAccountTabStore(), resourceProvider) {

  /**
   * Returns a deferred call. Unlike the favorite strains tab, this passes the page number itself,
   * so page 2 at 20 per page sends 2 and 20.
   */
  override fun createLoadDataCall(page: Int, perPage: Int) = {
    userApiClient.getFollowedDispensaries(page, perPage)
  }

  /**
   * Card models are rebuilt from the whole stored list each time, and they keep the order of
   * state.data.
   */
  override fun createTabVMs(state: MyAccountTabState<Dispensary>): List<MappingModel<*>> =
    state.data
      .map { dispensary ->
        DispensaryCardViewHolderModel(
          DispensaryDisplayModel(
            dispensary = dispensary,
            resourceProvider = resourceProvider,
            localeProvider = localeProvider
          ),
          analyticsPayload = AnalyticsPayloadV2(
            "location",
            mutableMapOf(
              "id" to dispensary.id,
              "slug" to dispensary.slug
            ),
            "location"
          ),
          clickEvent = MyAccountTabEvent.NavigateToDispensary(dispensary.slug)
        )
      }
      .toList()

}
