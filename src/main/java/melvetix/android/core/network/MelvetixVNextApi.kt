/*
 * Retrofit interface for the current-terms endpoint and the finder landing endpoint.
 */
package melvetix.android.core.network

import io.reactivex.Observable
import io.reactivex.Single
import melvetix.android.core.model.BoundingBox
import melvetix.android.core.network.model.finder.FinderDTO
import melvetix.android.core.network.model.legal.TermsDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

@Suppress("NewApi")
interface MelvetixVNextApi {
  @GET("v1/terms/current")
  fun getCurrentTerms(): Observable<TermsDTO>

  /**
   * boundingbox is sent with encoded = true, so its string form goes into the URL without further
   * encoding. extraParams adds any other query pairs.
   */
  @GET("v4/finder_landing/finder_landing_at_location")
  fun getFinderHomeInfo(
    @Query(value = "boundingbox", encoded = true) boundingBox: BoundingBox,
    @QueryMap extraParams: Map<String, Any>
  ): Single<FinderDTO>
}
