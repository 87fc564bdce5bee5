/*
 * Loads the strain explore screen as a stream of state-update functions, each taking a
 * StrainExploreState and returning an updated copy. Genres come from the strain client. Marquee
 * ads are requested only when a coordinate is given. The zip pairs one genres item with one ads
 * item, and each pair is wrapped together with a Success load state. A failed request emits no
 * stream error: a genres failure becomes an Error load-state action, and an ad failure or a
 * missing coordinate leaves the ads unchanged.
 */
package melvetix.android.strains.explore.grox

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import melvetix.android.core.network.clients.MarqueeAdApiClient
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.models.Coordinate

class LoadStrainExploreCommand(
  private val strainApiClient: StrainApiClient,
  private val marqueeAdApiClient: MarqueeAdApiClient,
  private val coordinate: Coordinate?
) : SapphireCommand<StrainExploreState> {

  override fun actions(): Observable<out ((StrainExploreState) -> StrainExploreState)> {
    // InProgress goes out first; zip pairs one genres action with one marquee action, so it emits
    // only once both have emitted. Without ads the marquee side stands in as a no-op, so the genres
    // still arrive.
    return Observable
        .zip(loadGenres(), loadMarqueeAds().defaultIfEmpty { state -> state }, BiFunction<(StrainExploreState) -> StrainExploreState, (StrainExploreState) -> StrainExploreState, (StrainExploreState) -> StrainExploreState>
          { action1, action2 -> CompositeAction(action1, action2) })
        .map<(StrainExploreState) -> StrainExploreState> { action -> CompositeAction(StrainExploreStateActions.setLoadState(LoadState.Success), action) }
        .startWith(StrainExploreStateActions.setLoadState(LoadState.InProgress))
  }

  /**
   * The genres list becomes a single setGenres action. A failure is replaced by an Error
   * load-state action, so the zip in actions() still receives a genres item.
   */
  private fun loadGenres(): Observable<(StrainExploreState) -> StrainExploreState> {
    return strainApiClient.getGenres()
        .map(StrainExploreStateActions::setGenres)
        .toObservable()
        .onErrorReturn { error -> StrainExploreStateActions.setLoadState(LoadState.Error(error)) }
  }

  /**
   * A null coordinate makes no request and gives an empty stream. A failed ad request also ends
   * empty instead of erroring. In both cases actions() substitutes a no-op.
   */
  private fun loadMarqueeAds(): Observable<(StrainExploreState) -> StrainExploreState> {
    return coordinate
        ?.let { location ->
          marqueeAdApiClient.getStrainListsMarqueeAd(location)
              .toObservable()
              .map(StrainExploreStateActions::setMarqueeAds)
              .onErrorResumeNext(Observable.empty())
        }
        ?: Observable.empty()
  }
}
