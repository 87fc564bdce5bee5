/*
 * Loads one strain's details by slug and emits state updates: InProgress first, then either the
 * strain placed into state or, after logging the failure, an Error load state. The error is turned
 * into a state value, so the stream itself completes normally.
 */
package melvetix.android.strains.availability.grox

import io.reactivex.Observable
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand
import melvetix.mobile.logging.Logger

class LoadStrainCommand(
    private val slug: String,
    private val strainApiClient: StrainApiClient,
) : SapphireCommand<StrainAvailableNearbyState>
{
    private val logger = Logger.withContext("LoadStrainCommand")

    override fun actions(): Observable<out (StrainAvailableNearbyState) -> StrainAvailableNearbyState> {
        return strainApiClient
            .getStrainDetails(slug = slug)
            .map { StrainAvailableNearbyStateActions.setStrain(it) }
            .onErrorReturn {
                // A throwable with no message is logged with an empty string.
                logger.error(it.message ?: "", throwable = it)
                StrainAvailableNearbyStateActions.setLoadState(LoadState.Error(exception = it))
            }
            .toObservable()
            .startWith { state -> state.copy(loadState = LoadState.InProgress) }
    }
}
