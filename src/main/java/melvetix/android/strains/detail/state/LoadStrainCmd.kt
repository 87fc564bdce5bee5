/*
 * Loads a strain's full details by the slug given at construction.
 */
package melvetix.android.strains.detail.state

import io.reactivex.Observable
import melvetix.android.core.network.clients.StrainApiClient
import melvetix.android.state.SapphireLoadCmd
import melvetix.android.strains.detail.StrainDetailState
import melvetix.mobile.models.strain.Strain

class LoadStrainCmd(
    private val strainApiClient: StrainApiClient,
    private val slug: String
) : SapphireLoadCmd<Strain, StrainDetailState>() {
    /**
     * The client's single response is turned into an Observable, the form loadData returns.
     */
    override fun loadData(): Observable<Strain> = strainApiClient.getStrainDetails(slug).toObservable()
}
