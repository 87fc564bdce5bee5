/*
 * Raw Retrofit call for the v2 dispensary search; all parameters come from the caller's map, such
 * as the one the FinderQuery extension builds.
 */
package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.network.model.finder.v2.FinderSearchResultDTO
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface FinderServiceApi {
  @GET("v2/dispensaries")
  fun getDispensaries(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): Single<FinderSearchResultDTO>
}
