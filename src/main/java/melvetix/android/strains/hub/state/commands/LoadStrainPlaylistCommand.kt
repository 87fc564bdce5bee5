/*
 * Fetches a strain playlist and turns the response into a stream of StrainHubState reducers. The
 * first reducer marks the load as InProgress. The second either fills in the strains, total count,
 * filters and sorts, or, if the request fails, records an Error load state.
 */
package melvetix.android.strains.hub.state.commands

import io.reactivex.Observable
import kotlinx.coroutines.rx2.rxSingle
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.strains.hub.state.StrainHubState
import melvetix.android.strains.hub.state.StrainHubStateActions
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.FilterGroup
import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.strain.GetStrainPlaylistV2Params
import melvetix.mobile.networking.models.strain.playlist.v2.StrainPlaylistV2

/**
 * Command which gets a strain playlist and updates the state with it
 */
class LoadStrainPlaylistCommand(
    private val params: GetStrainPlaylistV2Params,
    private val apiClient: MelvetixApiClient
) : SapphireCommand<StrainHubState> {

    /**
     * rxSingle runs the API call as a coroutine and wraps its single result. An exception from the
     * call reaches onErrorReturn, so subscribers never see a failed stream.
     */
    override fun actions(): Observable<(StrainHubState) -> StrainHubState> {
        return rxSingle {
            apiClient.getStrainPlaylistV2(
                params = params
            )
        }.toObservable()
            .map {
                { previous: StrainHubState ->
                    previous.copy(
                        loadState = LoadState.Success,
                        strains = it.strains,
                        totalCount = it.totalCount,
                        availableFilters = if (params is GetStrainPlaylistV2Params.Category) {
                            // This branch is taken only for Category requests. For example, groups
                            // with ids [a, strain_category, b] become [a, b]. All other request
                            // types keep the filter list exactly as the server returned it.
                            it.availableFilters.excludeCategory()
                        } else {
                            it.availableFilters
                        },
                        availableSorts = it.availableSorts

                    )
                }
            }.onErrorReturn {
                Logger.error("Failed to load strain playlist", it)
                // The result is a reducer, not an error, so the stream emits InProgress and then
                // Error, and then completes.
                StrainHubStateActions.setLoadState(LoadState.Error(it))
            }.startWith(StrainHubStateActions.setLoadState(LoadState.InProgress))
    }

    /**
     * Excludes the strain category filter group
     */
    private fun List<FilterGroup>.excludeCategory(): List<FilterGroup> {
        // Builds a new list rather than changing the receiver. The order of the remaining groups
        // is kept, and an empty input gives an empty list.
        val refinedFilters = mutableListOf<FilterGroup>()

        for (filter in this) {
            // The match is an exact string comparison on the group id, so every group with this id
            // is removed.
            if (filter.id != "strain_category") {
                refinedFilters.add(filter)
            }
        }
        return refinedFilters
    }
}
