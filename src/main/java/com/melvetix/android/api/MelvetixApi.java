/*
 * Declares the Retrofit endpoints for brands, doctors, locations, search, articles, user accounts
 * and strains as methods that return RxJava 1 Observables. Retrofit builds the implementation at
 * runtime. Each call turns its arguments into a path, a query string, a form body, a multipart
 * body or a converted body. It then resolves the relative path against the base URL the instance
 * was created with and parses the reply into the declared response type. No request is sent until
 * a caller subscribes, and each new subscription sends the request again. The interface holds no
 * state, so paging and identity travel entirely in the arguments.
 */
package com.melvetix.android.api;

import com.melvetix.android.api.request.DoctorAppointmentRequest;
import com.melvetix.android.api.request.LocationContactRequest;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.api.request.StrainReviewRequest;
import com.melvetix.android.api.response.Brands.BrandDetailResponse;
import com.melvetix.android.api.response.Misc.MobileAppVersionSupportedResponse;
import com.melvetix.android.api.response.account.AccountActivityListResponse;
import com.melvetix.android.api.response.account.UserAuthenticationResponse;
import com.melvetix.android.api.response.account.UserFollowingListResponse;
import com.melvetix.android.api.response.account.UserRegistrationResponse;
import com.melvetix.android.api.response.account.UserSettingsResponse;
import com.melvetix.android.api.response.common.BannerResponse;
import com.melvetix.android.api.response.common.ConfigResponse;
import com.melvetix.android.api.response.common.FavoriteResponse;
import com.melvetix.android.api.response.common.FollowResponse;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.api.response.common.PhotoResponse;
import com.melvetix.android.api.response.common.ReviewSaveResponse;
import com.melvetix.android.api.response.doctor.DoctorDetailsResponse;
import com.melvetix.android.api.response.doctor.DoctorReviewsListResponse;
import com.melvetix.android.api.response.doctor.DoctorSearchResponse;
import com.melvetix.android.api.response.learn.ArticleCategoryResponse;
import com.melvetix.android.api.response.learn.ArticleListResponse;
import com.melvetix.android.api.response.learn.ArticleResponse;
import com.melvetix.android.api.response.location.LocationDealResponse;
import com.melvetix.android.api.response.location.LocationDetailsResponse;
import com.melvetix.android.api.response.location.LocationFeedResponse;
import com.melvetix.android.api.response.location.LocationMenuResponse;
import com.melvetix.android.api.response.location.LocationReviewResponse;
import com.melvetix.android.api.response.location.LocationReviewsListResponse;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.api.response.profile.UserProfileFollowersListResponse;
import com.melvetix.android.api.response.profile.UserProfileLocationReviewsListResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainFavoriteListResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainReviewsListResponse;
import com.melvetix.android.api.response.profile.UserPublicProfileResponse;
import com.melvetix.android.api.response.search.SearchAutocompleteGroup;
import com.melvetix.android.api.response.search.SearchResponse;
import com.melvetix.android.api.response.strain.SearchStrainsResponse;
import com.melvetix.android.api.response.strain.StrainDetailsResponse;
import com.melvetix.android.api.response.strain.StrainListResponse;
import com.melvetix.android.api.response.strain.StrainPhotosResponse;
import com.melvetix.android.api.response.strain.StrainReviewDetailResponse;
import com.melvetix.android.api.response.strain.StrainReviewTagListResponse;
import com.melvetix.android.api.response.strain.StrainReviewsResponse;
import com.melvetix.android.api.response.strain.StrainSponsorResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it; adding a slash would drop any path prefix the base URL carries.
 */
public interface MelvetixApi {
    /**
     * ****************************************************
     * Brands api
     * ****************************************************
     */
    @GET("brands")
    Observable<List<BrandDetailResponse>> getAllBrands();
    /**
     * The slug goes in the query string here, whereas the doctor, location, strain and profile
     * calls below put it in the path; a null slug simply leaves the parameter out.
     */
    @GET("brands/details")
    Observable<BrandDetailResponse> getBrandDetails(@Query("slug") String slug);

    /**
     * ****************************************************
     * Common api
     * ****************************************************
     */
    @GET("doctors")
    Observable<DoctorSearchResponse> getDoctors(
            @Query("skip") int skip, @Query("take") int take, @Query("latitude") double latitude, @Query("longitude") double longitude, @Query("radius") int radius);

    /**
     * Retrofit URL-encodes the slug before placing it in the path, and a null slug makes the call
     * throw IllegalArgumentException instead of sending a request.
     */
    @GET("doctors/{slug}")
    Observable<DoctorDetailsResponse> getDoctorDetails(@Path("slug") String slug);

    /**
     * Pages by page number, while getDoctors above pages by skip; both use take for the page size,
     * so the two styles are not interchangeable between these calls.
     */
    @GET("doctors/{slug}/reviews")
    Observable<DoctorReviewsListResponse> getDoctorReviews(
            @Path("slug") String slug, @Query("page") int page, @Query("take") int take);

    /**
     * The request object is serialized into the body by the configured converter, and only the
     * generic response type is parsed back.
     */
    @POST("doctors/{slug}/schedule")
    Observable<GenericResponse> postScheduleAppointment(
            @Path("slug") String slug, @Body DoctorAppointmentRequest info);

    /**
     * GET reads the follow state, PUT adds the follow and DELETE removes it; the two writes carry
     * an empty body, so the method and path alone express the change.
     */
    @GET("locations/{slug}/follow")
    Observable<FollowResponse> getFollowLocation(@Path("slug") String slug);

    @DELETE("locations/{slug}/follow")
    Observable<GenericResponse> deleteFollowLocation(@Path("slug") String slug);

    @PUT("locations/{slug}/follow")
    Observable<GenericResponse> putFollowLocation(@Path("slug") String slug);

    @GET("locations/{slug}/photos")
    Observable<List<PhotoResponse>> getLocationPhotos(@Path("slug") String slug);

    /**
     * The reply is a plain list, so it carries no total count; paging is by skip offset and take
     * size.
     */
    @GET("locations/{slug}/feed")
    Observable<List<LocationFeedResponse>> getLocationFeed(
            @Path("slug") String slug, @Query("skip") int skip, @Query("take") int take);

    @GET("locations/{slug}/reviews")
    Observable<LocationReviewsListResponse> getLocationReviews(
            @Path("slug") String slug, @Query("skip") int skip, @Query("take") int take);

    /**
     * reviewId is boxed, so a null id throws while the path is built rather than being sent.
     */
    @GET("locations/{slug}/reviews/{reviewId}")
    Observable<LocationReviewResponse> getLocationReview(
            @Path("slug") String slug, @Path("reviewId") Long reviewId);

    /**
     * Each map entry becomes one name=value query parameter on a PUT with an empty body, and a
     * null key or value throws. The path uses the singular review segment, unlike
     * getLocationReview.
     */
    @PUT("locations/{slug}/review/{reviewId}")
    Observable<GenericResponse> putLocationReviewVote(
            @Path("slug") String slug, @Path("reviewId") Long reviewId, @QueryMap Map<String, String> voteData);

    @GET("locations/{slug}/menu")
    Observable<List<LocationMenuResponse>> getLocationMenu(@Path("slug") String slug);

	/**
	 * The specials path is parsed into the deals response type.
	 */
	@GET("locations/{slug}/specials")
	Observable<List<LocationDealResponse>> getLocationDeals(@Path("slug") String slug);

    @GET("locations/{slug}")
    Observable<LocationDetailsResponse> getLocationDetails(@Path("slug") String slug);

    @POST("locations/{slug}/contact")
    Observable<GenericResponse> postLocationContact(
            @Path("slug") String slug, @Body LocationContactRequest info);

    /**
     * Unlike postStrainReview, which posts a converted body, location review fields go as query
     * parameters from the map on a POST with an empty body.
     */
    @POST("locations/{slug}/review")
    Observable<ReviewSaveResponse> postLocationReview(
            @Path("slug") String slug, @QueryMap Map<String, String> reviewData);

    @GET("mobile/config")
    Observable<ConfigResponse> getConfig();

    /**
     * The version is sent as a String here. MelvetixVnextApi.versionCheck takes an int code instead.
     */
    @GET("mobile/androidapiversioncheck")
    Observable<MobileAppVersionSupportedResponse> getAppVersionSupport(@Query("versionNumber") String versionNumber);

    /**
     * Latitude and longitude are boxed, so null leaves lat or lon out of the URL; each extraParams
     * value is turned into text, by default with toString(), and appended as its own parameter.
     */
    @GET("mobile/banner")
    Observable<BannerResponse> getMobileBanner(@Query("lat") Double latitude, @Query("lon") Double longitude, @QueryMap Map<String, Object> extraParams);

    /**
     * Retrofit URL-encodes the term, so callers pass raw user text without escaping spaces or
     * symbols.
     */
    @GET("search/autocomplete")
    Observable<List<SearchAutocompleteGroup>> searchAutocomplete(
            @Query("term") String term);

    /**
     * filter is a String and null omits typefilter entirely, while page and take are primitives
     * and are always sent.
     */
    @GET("search/global")
    Observable<SearchResponse> searchGlobal(
            @Query("q") String queryString, @Query("page") int page, @Query("take") int take, @Query("typefilter") String filter);

    /**
     * Every finder parameter comes from the map, so the names and values are chosen by the caller
     * and not checked here.
     */
    @GET("finder")
    Observable<SearchLocationsResponse> searchLocations(@QueryMap Map<String, String> queryParams);

    //Learn category articles
    @GET("content/newscategories")
    Observable<List<ArticleCategoryResponse>> getArticleCategories();

    /**
     * The three String filters drop out of the URL when null, so passing null for all of them
     * requests the list with no tag, author or category filter; categoryId is sent under the name
     * category.
     */
    @GET("content/news")
    Observable<ArticleListResponse> searchNews(@Query("skip") int skip, @Query("take") int take, @Query("tag") String tag, @Query("author") String author, @Query("category") String categoryId);

    /**
     * The same content/{slug} path, with /favorite appended, serves the article favorite calls at
     * the end of the interface.
     */
    @GET("content/{slug}")
    Observable<ArticleResponse> getArticle(@Path("slug") String articleId);

    /**
     * ****************************************************
     * User api
     * ****************************************************
     */
    @GET("profile/{slug}")
    Observable<UserPublicProfileResponse> getUserPublicProfile(@Path("slug") String userSlug);

    /**
     * Same GET, PUT and DELETE follow pattern as locations, keyed by the user's slug.
     */
    @GET("profile/{slug}/follow")
    Observable<FollowResponse> getFollowUser(@Path("slug") String userSlug);

    @DELETE("profile/{slug}/follow")
    Observable<GenericResponse> deleteFollowUser(@Path("slug") String userSlug);

    @PUT("profile/{slug}/follow")
    Observable<GenericResponse> putFollowUser(@Path("slug") String userSlug);

    /**
     * Profile lists page with page and perpage rather than take; the three profile list calls
     * below and the user/ account lists use the same pair.
     */
    @GET("profile/{slug}/followers")
    Observable<UserProfileFollowersListResponse> getFollowers(
            @Path("slug") String userSlug, @Query("page") int page, @Query("perpage") int perPage);

    @GET("profile/{slug}/store-reviews")
    Observable<UserProfileLocationReviewsListResponse> getUserProfileLocationReviews(
            @Path("slug") String userSlug, @Query("page") int page, @Query("perpage") int perPage);

    @GET("profile/{slug}/strain-reviews")
    Observable<UserProfileStrainReviewsListResponse> getUserProfileStrainReviews(
            @Path("slug") String userSlug, @Query("page") int page, @Query("perpage") int perPage);

    @GET("profile/{slug}/favorites")
    Observable<UserProfileStrainFavoriteListResponse> getUserProfileStrainFavorites(
            @Path("slug") String userSlug, @Query("page") int page, @Query("perpage") int perPage);

    /**
     * Form encoding sends username and password as an application/x-www-form-urlencoded request
     * body, so they do not appear in the URL.
     */
    @FormUrlEncoded
    @POST("user/auth")
    Observable<UserAuthenticationResponse> postUserAuthenticationForUser(
            @Field("username") String username,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("user/fbauth")
    Observable<UserAuthenticationResponse> postUserAuthenticationForFacebookUser(
            @Field("access_token") String accessToken
    );

    /**
     * twitterId is boxed, and a null value leaves that field out of the form while the token and
     * secret are still sent.
     */
    @FormUrlEncoded
    @POST("user/twitterauth")
    Observable<UserAuthenticationResponse> postUserAuthenticationForTwitterUser(
            @Field("oauth_token") String oauthToken,
            @Field("oauth_secret") String oauthSecret,
            @Field("twitterId") Long twitterId
    );

    /**
     * Any null argument, such as the boxed notifications, latitude or longitude, is left out of
     * the form rather than sent as an empty field.
     */
    @FormUrlEncoded
    @POST("user/register")
    Observable<UserRegistrationResponse> postUserRegistrationRequest(
            @Field("username") String username,
            @Field("password") String password,
            @Field("email") String email,
            @Field("notifications") Boolean notifications,
            @Field("latitude") Double latitude,
            @Field("longitude") Double longitude
    );

    @GET("user/settings")
    Observable<UserSettingsResponse> getUserSettings();

    /**
     * Settings are written as query parameters from the map on a PUT with an empty body, while the
     * GET above takes no arguments.
     */
    @PUT("user/settings")
    Observable<GenericResponse> putUserSettings(@QueryMap Map<String, String> settings);

    /**
     * No slug is passed, so no argument names the user, yet the reply parses into the same type as
     * profile/{slug}/strain-reviews.
     */
    @GET("user/strain-reviews")
    Observable<UserProfileStrainReviewsListResponse> getUserStrainReviews(
            @Query("page") int page, @Query("perpage") int perpage);

    /**
     * The same type string selects the paged full list here and the id-only list in
     * getFollowingList.
     */
    @GET("user/following/{type}")
    Observable<UserFollowingListResponse> getUserFollowing(
            @Path("type") String type, @Query("page") int page, @Query("perpage") int perpage);

    /**
     * Returns only integer ids and takes no paging arguments.
     */
    @GET("user/following-list/{type}")
    Observable<List<Integer>> getFollowingList(@Path("type") String type);

    @GET("user/activity")
    Observable<AccountActivityListResponse> getUserActivity(
            @Query("page") int page, @Query("perpage") int perpage);

    /**
     * ****************************************************
     * Strain api
     * ****************************************************
     */
    @GET("strains/lists")
    Observable<List<StrainListResponse>> getStrainLists();

    @GET("strains/{slug}")
    Observable<StrainDetailsResponse> getStrainDetails(@Path("slug") String slug);

    /**
     * q and sort are Strings and are omitted when null; page and take are always sent.
     */
    @GET("strains/{slug}/reviews")
    Observable<StrainReviewsResponse> getStrainReviews(
            @Path("slug") String slug, @Query("page") int page, @Query("take") int take, @Query("q") String q, @Query("sort") String sort);

    @GET("strains/review-tags")
    Observable<StrainReviewTagListResponse> getStrainReviewTags();

    /**
     * reviewId is a primitive long here, unlike the boxed Long in the vote and favorite calls, so
     * a null id cannot reach this path.
     */
    @GET("strains/{slug}/reviews/{reviewId}")
    Observable<StrainReviewDetailResponse> getStrainReviewDetail(@Path("slug") String slug, @Path("reviewId") long reviewId);

    @POST("strains/{slug}/review")
    Observable<ReviewSaveResponse> postStrainReview(
            @Path("slug") String slug, @Body StrainReviewRequest reviewInfo);

    /**
     * Same path as getStrainReviewDetail but with PUT; the map entries become query parameters.
     */
    @PUT("strains/{slug}/reviews/{reviewId}")
    Observable<GenericResponse> putStrainReviewVote(
            @Path("slug") String slug, @Path("reviewId") Long reviewId, @QueryMap Map<String, String> reviewData);

    @GET("strains/{slug}/photos")
    Observable<StrainPhotosResponse> getStrainPhotos(
            @Path("slug") String slug, @Query("page") int page, @Query("take") int take);

    /**
     * Each part is sent separately. filePart carries its own name and headers, while caption and
     * reviewId are named parts whose values pass through the configured converter; a null reviewId
     * leaves that part out.
     */
    @Multipart
    @POST("strains/{slug}/photos")
    Observable<GenericResponse> postStrainPhoto(
            @Path("slug") String slug,
            @Part MultipartBody.Part filePart,
            @Part("caption") String caption,
            @Part("reviewId") Integer id
    );

    /**
     * The coordinates are primitive doubles, so every sponsor lookup sends a position.
     */
    @GET("strains/{slug}/sponsor")
    Observable<StrainSponsorResponse> getStrainSponsor(
            @Path("slug") String slug, @Query("lat") double latitude, @Query("lon") double longitude);

    /**
     * Strain search POSTs a converted body to the bare strains path, which the detail calls extend
     * with a slug.
     */
    @POST("strains")
    Observable<SearchStrainsResponse> searchStrains(@Body SearchStrainsRequest searchInfo);

    /**
     * Favorites use POST to add and DELETE to remove, not the PUT used by the follow calls; the
     * GET returns the current state.
     */
    @GET("strains/{slug}/favorite")
    Observable<FavoriteResponse> getUserStrainFavorite(@Path("slug") String slug);

    /**
     * Nests the review id under the strain slug; a null reviewId throws before any request is
     * sent.
     */
    @GET("strains/{slug}/reviews/{reviewId}/favorite")
    Observable<FavoriteResponse> getStrainReviewFavorite(
            @Path("slug") String slug, @Path("reviewId") Long reviewId);

    @POST("strains/{slug}/favorite")
    Observable<GenericResponse> postUserStrainFavorite(@Path("slug") String slug);

    /**
     * Adds a favorite on one review, addressed by both the strain slug and the review id.
     */
    @POST("strains/{slug}/reviews/{reviewId}/favorite")
    Observable<GenericResponse> postStrainReviewFavorite(
            @Path("slug") String slug, @Path("reviewId") Long reviewId);

    @DELETE("strains/{slug}/favorite")
    Observable<GenericResponse> deleteUserStrainFavorite(@Path("slug") String slug);

    @DELETE("strains/{slug}/reviews/{reviewId}/favorite")
    Observable<GenericResponse> deleteStrainReviewFavorite(
            @Path("slug") String slug, @Path("reviewId") Long reviewId);

    /**
     * Article favorites follow the same GET, POST and DELETE pattern as strain favorites, keyed by
     * the article slug.
     */
    @GET("content/{slug}/favorite")
    Observable<FavoriteResponse> getArticleFavorite(@Path("slug") String slug);

    @POST("content/{slug}/favorite")
    Observable<GenericResponse> postArticleFavorite(@Path("slug") String slug);

    /**
     * Removes the article favorite; the body is parsed only as the generic response type.
     */
    @DELETE("content/{slug}/favorite")
    Observable<GenericResponse> deleteArticleFavorite(@Path("slug") String slug);

}
