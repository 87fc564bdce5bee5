/*
 * Declares the suspend contract that turns GetFinderStoresParams into FinderResults for the store
 * finder.
 */
package melvetix.mobile.data.finder

import melvetix.mobile.models.finder.FinderResults
import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams

 /**
  * Source of finder store results.
  */
 interface FinderDataSource {
    suspend fun getDispensaries(params: GetFinderStoresParams): FinderResults
}
