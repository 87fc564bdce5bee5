package melvetix.android.strains.hub.state.commands

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.hub.state.StrainHubState
import melvetix.mobile.models.strain.StrainPlaylistType
import melvetix.mobile.networking.clients.MelvetixApiClient

class LoadStrainPlaylistMetadataCommand(
    private val type: StrainPlaylistType,
    private val apiClient: MelvetixApiClient
) : SapphireCommand<StrainHubState> {

    /**
     * Sets metadataLoadState to InProgress, then to Success with the title and description. An
     * error is not mapped to a reducer, so it reaches the subscriber as a stream error.
     */
    override fun actions(): Observable<(StrainHubState) -> StrainHubState> {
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
            }.startWith { previous ->
                previous.copy(metadataLoadState = LoadState.InProgress)
            }
    }
}
