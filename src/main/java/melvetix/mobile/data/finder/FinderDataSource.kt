package melvetix.mobile.data.finder

import melvetix.mobile.networking.models.dispensary.GetFinderStoresParams

 /**
  * Source of finder store results. The result is untyped Any?, so callers cast it.
  */
 interface FinderDataSource {
    suspend fun getDispensaries(params: GetFinderStoresParams): Any?
}
