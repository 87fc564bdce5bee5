/*
 * Retrofit interface for two paged profile endpoints, each emitting an Observable of a page DTO,
 * with page and perpage sent as query parameters.
 */
package melvetix.android.core.network

import io.reactivex.Observable
import melvetix.android.core.network.model.profile.ProfileFollowingStoresPageDTO
import melvetix.android.core.network.model.profile.ProfileStrainFavoritePageDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@Suppress("NewApi")
interface MelvetixApi {
  /**
   * identifier fills the {slug} path segment.
   */
  @GET("profile/{slug}/favorites")
  fun getUserProfileStrainFavorites(
    @Path(value = "slug") identifier: String,
    @Query(value = "page") page: Int,
    @Query(value = "perpage") perPage: Int
  ): Observable<ProfileStrainFavoritePageDTO>

  /**
   * Takes no user identifier; only paging is sent.
   */
  @GET("user/following/stores")
  fun getUserProfileFollowingStores(
    @Query(value = "page") page: Int,
    @Query(value = "perpage") perPage: Int
  ): Observable<ProfileFollowingStoresPageDTO>
}
