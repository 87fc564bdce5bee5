/*
 * Builds the state reducers for loading one page of dispensaries that carry a strain near a
 * location. actions() may first emit an in-progress reducer, but only for the first page. It then
 * emits either a success reducer built from the API response or an error reducer. The success
 * reducer replaces the lists when skip is 0 and appends to them otherwise. It also splits results
 * into exact and similar matches and sets hasMore from whether the page was empty. Failures from
 * the request or from an invalid location become LoadState.Error inside the state, not an error on
 * the Observable.
 */
package melvetix.android.strains.availability.grox

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.model.location.Location
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.core.rx.toObservable
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.state.pageable.isFirstPage
import melvetix.mobile.logging.Logger
import melvetix.mobile.models.strain.DispensaryWithMatchingStrains
import melvetix.mobile.models.strain.DispensaryWithMatchingStrainsResults
import melvetix.mobile.models.strain.Strain

class GetDispensariesWithStrainCommand(
    private val strain: Strain,
    private val location: Location,
    private val dispensaryApiClient: DispensaryApiClient,
    private val pagingContext: SapphirePagingContext
) : SapphireCommand<StrainAvailableNearbyState> {

    private val logger = Logger.withContext("GetDispensariesWithStrainCommand")

    override fun actions(): Observable<out (StrainAvailableNearbyState) -> StrainAvailableNearbyState> {
        val actions = mutableListOf<(StrainAvailableNearbyState) -> StrainAvailableNearbyState>()
        // Later pages emit no in-progress reducer, so the current list and load state stay as they
        // are until results arrive.
        if (pagingContext.isFirstPage()) {
            actions += SetAvailabilityLoadState(LoadState.InProgress)
        }

        // startWith places any in-progress reducer ahead of the load result. With an empty list,
        // only the result is emitted.
        return loadDispensariesAction()
            .startWith(actions)
    }

    private fun loadDispensariesAction(): Observable<(StrainAvailableNearbyState) -> StrainAvailableNearbyState> {
        return when {
            location.isValid -> getDispensaries()
                .map<(StrainAvailableNearbyState) -> StrainAvailableNearbyState> { (dispensaries) ->
                    LoadDispensariesSuccessAction(
                        dispensariesMatchingStrain = dispensaries,
                        location = location,
                        pagingContext = pagingContext
                    )
                }
                .onErrorReturn { e ->
                    logger.error(e.message ?: "", e)
                    // onErrorReturn turns a failed request into an error reducer, so the stream
                    // finishes normally with one item.
                    SetAvailabilityLoadState(LoadState.Error(e))
                }
                .toObservable()

            else -> {
                // An invalid location never reaches the API and produces a single error reducer.
                logger.error("No location set: $location")
                SetAvailabilityLoadState(LoadState.Error(Exception("No location set: $location"))).toObservable()
            }
        }
    }

    private fun getDispensaries(): Single<DispensaryWithMatchingStrainsResults> {
        return dispensaryApiClient.getDispensariesMatchingStrain(
            strain = strain,
            location = location.latLng,
            pagingContext = pagingContext
        )
    }

    /**
     * Reducer that replaces only loadState and leaves the lists, location and paging context
     * untouched.
     */
    class SetAvailabilityLoadState(private val newState: LoadState) :
        (StrainAvailableNearbyState) -> StrainAvailableNearbyState {

        override fun invoke(oldState: StrainAvailableNearbyState): StrainAvailableNearbyState {
            return oldState.copy(loadState = newState)
        }
    }

    class LoadDispensariesSuccessAction(
        private val dispensariesMatchingStrain: List<DispensaryWithMatchingStrains>,
        private val location: Location,
        private val pagingContext: SapphirePagingContext
    ) : (StrainAvailableNearbyState) -> StrainAvailableNearbyState {

        override fun invoke(oldState: StrainAvailableNearbyState): StrainAvailableNearbyState {
            // Example: skip 0 with 3 results sets dispensaries to those 3. Skip 20 with 3 results
            // appends them to the existing list. Skip 20 with 0 results keeps the list and sets
            // hasMore to false.
            val list = dispensariesMatchingStrain.map { it.dispensary }

            // The exact and similar lists split the same page by isExactMatch and follow the same
            // replace-or-append rule as dispensaries. searchedLocation and pagingContext always
            // take this command's values.
            return oldState.copy(
                loadState = LoadState.Success,
                dispensaries = if (pagingContext.skip == 0) list else oldState.dispensaries + list,
                searchedLocation = location,
                pagingContext = pagingContext.copy(hasMore = list.isNotEmpty()),
                exactMatchDispensaries = dispensariesMatchingStrain.filter { it.isExactMatch }.map { it.dispensary }
                    .let { if (pagingContext.skip == 0) it else oldState.exactMatchDispensaries + it },
                similarMatchDispensaries = dispensariesMatchingStrain.filter { !it.isExactMatch }.map { it.dispensary }
                    .let { if (pagingContext.skip == 0) it else oldState.similarMatchDispensaries + it }
            )
        }
    }
}
