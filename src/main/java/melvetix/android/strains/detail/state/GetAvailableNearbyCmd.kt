/*
 * Fetches how many dispensaries near a location match a strain and turns the counts into a state
 * update. The response is mapped to one composed action that sets both the available-nearby count
 * and the variant exact-match count.
 */
package melvetix.android.strains.detail.state

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.network.clients.DispensaryApiClient
import melvetix.android.state.SapphireCommand
import melvetix.android.state.pageable.SapphirePagingContext
import melvetix.android.strains.detail.StrainDetailState
import melvetix.android.strains.detail.StrainDetailStateActions
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.strain.Strain
import melvetix.mobile.ui.state.composeActions

class GetAvailableNearbyCmd(
    private val strain: Strain,
    private val location: Coordinate,
    private val dispensaryApiClient: DispensaryApiClient
) : SapphireCommand<StrainDetailState> {
    /**
     * On a failed request the stream switches to a Single that never emits, so the caller gets no
     * action and no error. On success it gets exactly one action.
     */
    override fun actions(): Observable<(StrainDetailState) -> StrainDetailState> {
        // Only the counts are needed, so no dispensaries are requested
        return dispensaryApiClient
            .getDispensariesMatchingStrain(strain, location, SapphirePagingContext(take = 0))
            .map {
                composeActions(
                    StrainDetailStateActions.setAvailableNearbyCount(it.totalCount),
                    StrainDetailStateActions.setVariantExactMatchCount(it.variantExactMatchCount))
            }
            .onErrorResumeNext { Single.never() }
            .toObservable()
    }
}
