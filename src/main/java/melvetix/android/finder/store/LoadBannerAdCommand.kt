/*
 * Fetches a banner ad for a coordinate and retail type and turns the outcome into a single state
 * update. On success it installs a fresh AdState marked Success with the ad. On failure it keeps
 * the current ad and only sets the load state to Error.
 */
package melvetix.android.finder.store

import io.reactivex.Observable
import melvetix.android.core.model.finder.FinderBannerAd
import melvetix.android.core.network.clients.FinderApiClient
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.RetailType

class LoadBannerAdCommand(
    private val finderApiClient: FinderApiClient,
    private val location: Coordinate,
    private val mode: RetailType,
) : SapphireCommand<FinderState> {
    override fun actions(): Observable<out (FinderState) -> FinderState> {
        return finderApiClient
            .getFinderBannerAd(location, mode)
            .map<(FinderState) -> FinderState> { bannerAd -> UpdateBanner(bannerAd) }
            .onErrorReturn { error -> BannerLoadError(error) }
            .toObservable()
    }

    class UpdateBanner(private val bannerAd: FinderBannerAd) : (FinderState) -> FinderState {
        override fun invoke(oldState: FinderState): FinderState {
            return oldState.copy(
                adState = AdState(
                    loadState = LoadState.Success,
                    bannerAd = bannerAd,
                ),
            )
        }
    }

    /**
     * Copies the existing AdState, so a previously loaded bannerAd survives the error.
     */
    class BannerLoadError(val t: Throwable) : (FinderState) -> FinderState {
        override fun invoke(oldState: FinderState): FinderState {
            return oldState.copy(
                adState = oldState.adState.copy(
                    loadState = LoadState.Error(t),
                ),
            )
        }
    }
}
