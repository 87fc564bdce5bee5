/*
 * Loads the header title and description for one playlist type as a stream of reducers. These
 * reducers touch only metadataLoadState, listTitle and listDescription, so the stream can run
 * alongside the playlist load without overwriting its strains or its loadState.
 */
package melvetix.android.strains.hub.state.commands

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.hub.state.StrainHubState
import melvetix.android.strains.hub.state.StrainHubStateActions
import melvetix.mobile.models.strain.StrainPlaylistType
import melvetix.mobile.networking.clients.MelvetixApiClient

class LoadStrainPlaylistMetadataCommand(
    private val type: StrainPlaylistType,
    private val apiClient: MelvetixApiClient
) : SapphireCommand<StrainHubState> {

    /**
     * Sets metadataLoadState to InProgress, then to Success with the title and description. An
     * error becomes an Error load state, so the stream completes normally and does not fail.
     */
    override fun actions(): Observable<(StrainHubState) -> StrainHubState> {
        // The API call runs inside a coroutine through rxSingle. Any exception it throws becomes
        // an error in the Single.
        return rxSingle {
            apiClient.getStrainPlaylistHeaderMetadata(
                    strainPlaylistType = type
            )
        }.toObservable()
            .map {
                { previous: StrainHubState ->
                    previous.copy(
                        metadataLoadState = LoadState.Success,
                        listTitle = it.title,
                        listDescription = it.description
                    )
                }
            }.onErrorReturn {
                // No error is logged here, and listTitle and listDescription keep their previous
                // values.
                StrainHubStateActions.setMetadataLoadState(LoadState.Error(it))
            }.startWith { previous ->
                previous.copy(metadataLoadState = LoadState.InProgress)
            }
    }
}
