/*
 * Implements FinderDataSource by passing params unchanged to MelvetixApiClient.getFinderStores;
 * the inferred return type must stay the interface's FinderResults.
 */
package melvetix.mobile.data.finder

import melvetix.mobile.networking.clients.MelvetixApiClient
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams

 class StoreLocatorFinderDataSource internal constructor(
    private val melvetixApiClient: MelvetixApiClient
) : FinderDataSource {
    override suspend fun getDispensaries(params: GetFinderStoresParams) =
        melvetixApiClient.getFinderStores(params)
}
