package melvetix.android.core.network.apis

import io.reactivex.Single
import melvetix.android.core.network.common.QueryHashMap
import melvetix.android.core.network.model.deal.DealSearchResultDTO
import melvetix.android.core.network.model.shop.SearchShopResponseBodyDTO
import melvetix.android.core.network.model.strain.STEVOListResponseDTO
import melvetix.android.core.network.model.strain.StrainPhotoDTO
import melvetix.android.core.network.model.strain.StrainReviewDTO
import melvetix.android.core.network.model.video.VideoDetailDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConsumerApi {

  @GET("search/v1/shop")
  fun searchShop(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): Single<SearchShopResponseBodyDTO>

  /**
   * @param lat       Latitude of the search location
   * @param lon       Longitude of the search location
   * @param filters   Optional filter parameters
   * @param sorts   Additional parameters for sorting result items
   * @param take      Number of items to fetch
   * @param skip      Number representing the position in the result set to begin at
   */
  @GET("menu_deals/v1/search")
  fun searchDeals(
    @Query("lat") lat: Double,
    @Query("lon") lon: Double,
    @QueryMap filters: QueryHashMap,
    @QueryMap sorts: QueryHashMap,
    @Query("take") take: Int,
    @Query("skip") skip: Int
  ): Single<DealSearchResultDTO>

  /**
   * The path takes a numeric strain id, unlike the slug-based photo and video endpoints.
   */
  @GET("strain_reviews/v1/{id}")
  fun getReview(@Path("id") strainId: Long): Single<STEVOListResponseDTO<StrainReviewDTO>>

  /**
   * Returns photos for strain
   */
  @GET("strain_photos/v1/{strain_slug}")
  fun getStrainPhotos(
    @Path("strain_slug") strainSlug: String,
    @Query("take") take: Int,
    @Query("skip") skip: Int
  ): Single<STEVOListResponseDTO<List<StrainPhotoDTO>>>

  /**
   * Returns one VideoDetailDTO for the slug, not a list.
   */
  @GET("strains/v1/{slug}/videos")
  fun getStrainVideos(@Path("slug") slug: String): Single<VideoDetailDTO>

}
