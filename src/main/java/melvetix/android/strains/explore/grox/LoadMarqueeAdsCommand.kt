/*
 * Fetches the marquee ad for the given location and reports it through marquee-specific actions.
 * It emits InProgress, then either the ad together with Success or an Error state. Failures touch
 * only the marquee ad load state, not the genre load state.
 */
package melvetix.android.strains.explore.grox

import io.reactivex.Observable
import melvetix.android.core.network.clients.MarqueeAdApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState.Error
import melvetix.android.state.LoadState.InProgress
import melvetix.android.state.LoadState.Success
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.explore.grox.StrainExploreStateActions.setMarqueeAds
import melvetix.android.strains.explore.grox.StrainExploreStateActions.setMarqueeAdsLoadState
import melvetix.mobile.models.Coordinate

internal class LoadMarqueeAdsCommand(
  private val location: Coordinate,
  private val marqueeAdApiClient: MarqueeAdApiClient
) : SapphireCommand<StrainExploreState> {
  override fun actions(): Observable<out StrainExploreStateAction> {
    // Although startWith comes after onErrorReturn here, InProgress is still emitted first, and
    // any failure still becomes an Error action.
    return marqueeAdApiClient.getStrainListsMarqueeAd(location).toObservable()
        .map { adResponse ->
          CompositeAction(setMarqueeAds(adResponse), setMarqueeAdsLoadState(Success))
        }
        .onErrorReturn { setMarqueeAdsLoadState(Error(it)) }
        .startWith(setMarqueeAdsLoadState(InProgress))
  }
}
