/*
 * Declares Retrofit endpoints for the home feed, the current user's profile and settings, a
 * location-based banner and video media. Each call returns an RxJava Single that emits one parsed
 * body or an error. Calls marked RequiresAuth carry that marker; the feed, banner and media calls
 * do not.
 */
package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.network.RequiresAuth
import melvetix.android.core.network.model.finder.MobileBannerDTO
import melvetix.android.core.network.model.home.HomeFeedDTO
import melvetix.android.core.network.model.user.UserDTO
import melvetix.android.core.network.model.user.UserSettingsDTO
import melvetix.android.core.network.model.video.VideoMediaDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiOgApi {

  @GET("v1/feeds/homepage.json")
  fun getHomeFeed(
    @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any> = emptyMap(),
    @Query("client_supports[]") clientSupports: List<String> = listOf("raw_mobile_featured", "video"),
  ): Single<HomeFeedDTO>

  @RequiresAuth
  @GET("v1/users/current")
  fun getUserProfile(@Header("Authorization") authToken: String): Single<UserDTO>

  @RequiresAuth
  @GET("v1/users/current")
  fun getUserProfile(): Single<UserDTO>

  @RequiresAuth
  @GET("v1/users/settings")
  fun getUserSettings(): Single<UserSettingsDTO>

  @RequiresAuth
  @PUT("v1/users/settings")
  fun putUserSettings(@Body userSettings: UserSettingsDTO): Single<UserSettingsDTO>

  @GET("v1/finder/mobile_banner")
  fun mobileBanner(
    @Query("lat") latitude: String,
    @Query("lon") longitude: String,
    @Query("retail_type") retailType: String,
  ): Single<MobileBannerDTO>

  @GET("v1/videos/{mediaId}")
  fun getMedia(
    @Path("mediaId") mediaId: String,
    @Query("type") mediaType: MediaType = MediaType.MEDIA,
  ): Single<VideoMediaDTO>
}
