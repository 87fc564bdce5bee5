/*
 * Fetches a strain playlist page with the given params and turns the outcome into reducer
 * functions over StrainHubState. The emitted order is fixed: InProgress paging state first, then
 * either a reducer that appends the fetched strains with Success, or a logged Error state.
 */
package melvetix.android.strains.hub.state.commands

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.hub.state.StrainHubState
import melvetix.android.strains.hub.state.StrainHubStateActions
import melvetix.mobile.logging.Logger
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.strain.GetStrainPlaylistV2Params
import melvetix.mobile.networking.models.strain.playlist.v2.StrainPlaylistV2

class PaginateStrainPlaylistCommand(
  private val params: GetStrainPlaylistV2Params,
  private val apiClient: MelvetixApiClient
) : SapphireCommand<StrainHubState> {
  override fun actions(): Observable<StrainHubState.() -> StrainHubState> {
    // rxSingle runs the suspend call only on subscription, so nothing is fetched until the
    // command's actions are subscribed.
    return rxSingle { apiClient.getStrainPlaylistV2(params) }
      .toObservable()
      .map<StrainHubState.() -> StrainHubState> { response: StrainPlaylistV2 ->
        {
          // Appends to existing strains, so earlier pages stay in front; duplicates are not
          // filtered.
          copy(
            pagingLoadState = LoadState.Success,
            strains = strains + response.strains,
          )
        }
      }
      .onErrorReturn { e ->
        Logger.error("Failed to load strain playlist", e)
        // The error becomes a state action, so the stream completes normally instead of failing.
        StrainHubStateActions.setPagingLoadState(LoadState.Error(e))
      }
      .startWith(StrainHubStateActions.setPagingLoadState(LoadState.InProgress))
  }
}
