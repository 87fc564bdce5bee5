/*
 * Loads strain genres and turns the outcome into StrainExploreState actions. The command always
 * emits an InProgress load state first. It then emits either one composite action that marks
 * Success and stores the genres, or one Error load state.
 */
package melvetix.android.strains.explore.grox

import io.reactivex.Observable
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState.Error
import melvetix.android.state.LoadState.InProgress
import melvetix.android.state.LoadState.Success
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.explore.grox.StrainExploreStateActions.setGenres
import melvetix.android.strains.explore.grox.StrainExploreStateActions.setLoadState
import melvetix.mobile.models.strain.StrainGenre

internal class LoadGenresCommand(
  private val strainApiClient: StrainApiClient
) : SapphireCommand<StrainExploreState> {
  /**
   * startWith puts InProgress ahead of anything the network call yields, so the UI enters loading
   * before the result arrives.
   */
  override fun actions(): Observable<out StrainExploreStateAction> {
    loadGenres()
        .startWith(setLoadState(InProgress))
        .let { return it }
  }

  /**
   * onErrorReturn turns a failed request into an Error action, so subscribers see a normal
   * completion and not an error signal.
   */
  private fun loadGenres(): Observable<StrainExploreStateAction> {
    strainApiClient.getGenres()
        .flatMapObservable { setSuccess(it) }
        .onErrorReturn { setLoadState(Error(it)) }
        .let { return it }
  }

  /**
   * Success and the genre list travel as one CompositeAction, so the state never shows Success
   * without the genres.
   */
  private fun setSuccess(genres: List<StrainGenre>): Observable<StrainExploreStateAction> =
      CompositeAction(
          setLoadState(Success),
          setGenres(genres)
      ).toObservable()
}
