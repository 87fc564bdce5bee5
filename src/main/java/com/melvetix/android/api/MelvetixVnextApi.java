/*
 * Declares a second Retrofit interface whose paths start with a version segment such as v1, v2 or
 * v4. It covers nearest stores, dispensary menus, details and reviews, terms, deals, finder
 * landing data, review flags and votes, follows, a strain dump and a version check. Each method
 * returns an RxJava 1 Observable that sends its request only on subscription and parses the reply
 * into the declared type. Several methods share a path and differ only in which query parameter
 * identifies the dispensary.
 */
package com.melvetix.android.api;

import com.melvetix.android.api.request.TermsRequest;
import com.melvetix.android.api.response.location.SearchLocationsResponse;
import com.melvetix.android.api.response.strain.MinimalStrainDumpResponse;
import com.melvetix.android.api.response.terms.TermsResponse;
import com.melvetix.android.trashwheel.preorder.network.model.FollowResultNao;
import com.melvetix.android.trashwheel.preorder.network.model.VoteResultNao;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryDetailsResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryMenuResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryReviewsResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.NearbyPickupResponse;
import com.melvetix.android.vnext.api.requests.BoundingBox;
import com.melvetix.android.vnext.api.responses.DealDetailsResponse;
import com.melvetix.android.vnext.api.responses.FinderHomeResponse;
import com.melvetix.android.vnext.api.responses.NearbyDealsResponse;
import com.melvetix.android.vnext.api.responses.VersionSupportedResponse;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MelvetixVnextApi {
	/**
	 * ****************************************************
	 * Store api
	 * ****************************************************
	 */
	@GET("v1/locations/nearest")
	Observable<SearchLocationsResponse> searchLocationsMin5(
			@Query("latitude") double latitude, @Query("longitude") double longitude, @Query(value = "boundingbox", encoded = true) String boundingBox, @Query("take") int take, @Query("type") String filterType);

	/**
	 * Service preorder API calls
	 */
	@GET("v1/menu/menu_for_dispensary?take=5000")
	Observable<DispensaryMenuResponse> getMenu(
			@Query("dispensary_id") long dispensaryId
	);

	//TODO - Figure out a better way to do this. Maybe pass in Long/String instead or refactor it.
	@GET("v1/menu/menu_for_dispensary?take=5000")
	Observable<DispensaryMenuResponse> searchMenu(
			@Query("dispensary_id") Long id,
			@Query("query_string") String query
	);

	/**
	 * The take=5000 written into the path goes out on every menu call beside the annotated
	 * parameters. The compiler picks the overload by argument type: this one sends
	 * dispensary_slug, getMenu(long) sends dispensary_id, and searchMenu's boxed Long omits the id
	 * when null.
	 */
	@GET("v1/menu/menu_for_dispensary?take=5000")
	Observable<DispensaryMenuResponse> getMenu(
			@Query("dispensary_slug") String slug
	);


    /**
     * New to refactor
     */
    @GET("v1/menu/menu_for_dispensary?take=5000")
    Observable<DispensaryMenuResponse> getMenu(
			@Query("dispensary_slug") String slug,
            @Query("aggregation_key") List<String> aggregationKey
    );

	/**
	 * The same endpoint is reached by id here or by slug in the next overload, and each call sends
	 * only one of the two parameters.
	 */
	@GET("v1/dispensary/dispensary_details")
	Observable<DispensaryDetailsResponse> getDispensaryDetails(
			@Query("dispensary_id") long dispensaryId
	);

	/**
	 * A null slug sends the request with no dispensary parameter at all.
	 */
	@GET("v1/dispensary/dispensary_details")
	Observable<DispensaryDetailsResponse> getDispensaryDetails(
			@Query("dispensary_slug") String slug
	);

	/**
	 * Arguments run take then skip, the reverse of the skip, take order used in the other
	 * interface, so positional calls are easy to swap.
	 */
	@GET("v1/dispensary/dispensary_reviews")
	Observable<DispensaryReviewsResponse> getReviews(
			@Query("dispensary_slug") String dispensarySlug,
			@Query("take") int take,
			@Query("skip") int skip);

	/**
	 * This v2 call names its coordinates lat and lon, while the v1 and v2 deal calls use latitude
	 * and longitude.
	 */
	@GET("v2/locations/nearest_with_reservations_enabled")
	Observable<NearbyPickupResponse> getNearbyWithPickup(
			@Query("lat") double latitude,
			@Query("lon") double longitude
	);

	@GET("v1/terms/current")
	Observable<TermsResponse> getCurrentTerms();

	/**
	 * Posts the converted TermsRequest body and parses the reply as the same TermsResponse that
	 * getCurrentTerms returns.
	 */
	@POST("v1/terms/user")
	Observable<TermsResponse> setCurrentTerms(@Body TermsRequest request);


	/** VNEXT - DETALS DEALS **/
	@GET("v2/deals/for_store")
	Observable<NearbyDealsResponse> getDealsForStore(
			@Query("slug") String slug);

	/**
	 * The deal id is passed as a String, and a null id omits the parameter.
	 */
	@GET("v1/deals/details_with_id")
	Observable<DealDetailsResponse> getDealById(
			@Query("id") String id);

	/** VNEXT NEARBY/HOME DEALS **/
	@GET("v2/deals/deals_near_location")
	Observable<NearbyDealsResponse> getDealsNearLocation(
			@Query("latitude") double latitude,
			@Query("longitude") double longitude,
			@Query("type") String locationFilters,
			@Query("locations_limit") int locations_limit,
			@Query("per_location_limit") int per_location_limit);

	/**
	 * With encoded set, the BoundingBox text, produced by the converter's string conversion and by
	 * default toString(), is inserted without further URL-encoding, so any reserved characters in
	 * it must already be escaped. Null Strings are omitted, while features_take is always sent.
	 */
	@GET("v4/finder_landing/finder_landing_at_location")
	Observable<FinderHomeResponse> getFinderHomeInfo(
			@Query("latitude") double latitude,
			@Query("longitude") double longitude,
			@Query(value = "boundingbox", encoded = true) BoundingBox boundingBox,
			@Query("location_type") String locationTypes,
			@Query("subject") String subject,
			@Query("features_take") int perSectionLimit,
			@Query("zipcode") String zipcode
	);

    /**
     * Flag a review
     * @param reviewId ID of the review to flag.
     */
    @POST("v1/review_flag/flag")
    Observable<ResponseBody> flagReview(@Query("review_id") long reviewId);

    /**
     * Follow API calls
     */

    @POST("v1/follow/follow_dispensary")
    Observable<FollowResultNao> followDispensary(
            @Query("followee_id") long dispensaryId
    );
    /**
     * The follow calls all POST the target id as followee_id and differ only in path, so an id of
     * the wrong kind is not caught here.
     */
    @POST("v1/follow/follow_dispensary_review")
    Observable<FollowResultNao> followDispensaryReview(
            @Query("followee_id") long dispensaryReviewId
    );
    /**
     * Follows a strain by numeric id, while the older interface addresses strains by slug.
     */
    @POST("v1/follow/follow_strain")
    Observable<FollowResultNao> followStrain(
            @Query("followee_id") long strainId
    );
    @POST("v1/follow/follow_strain_review")
    Observable<FollowResultNao> followStrainReview(
            @Query("followee_id") long strainReviewId
    );
    /**
     * Follows a user by numeric id rather than by the profile slug that the older interface uses.
     */
    @POST("v1/follow/follow_user")
    Observable<FollowResultNao> followUser(
            @Query("followee_id") long userId
    );
    /**
     * Retrofit discards the body for a Void response and emits null on success, so subscribers
     * should rely on completion rather than on the emitted value.
     */
    @DELETE("v1/follow/unfollow_dispensary")
    Observable<Void> unFollowDispensary(
            @Query("followee_id") long dispensaryId
    );
    @DELETE("v1/follow/unfollow_dispensary_review")
    Observable<Void> unFollowDispensaryReview(
            @Query("followee_id") long dispensaryReviewId
    );
    /**
     * Like the other unfollow calls, sends followee_id on a DELETE and returns no parsed body.
     */
    @DELETE("v1/follow/unfollow_strain")
    Observable<Void> unFollowStrain(
            @Query("followee_id") long strainId
    );
    @DELETE("v1/follow/unfollow_strain_review")
    Observable<Void> unFollowStrainReview(
            @Query("followee_id") long strainReviewId
    );
    /**
     * Removes a user follow by numeric id, mirroring followUser.
     */
    @DELETE("v1/follow/unfollow_user")
    Observable<Void> unFollowUser(
            @Query("followee_id") long userId
    );

    /**
     * Review vote API calls
     */
    @POST("v1/review_vote/vote")
    Observable<VoteResultNao> upvoteReview(
            @Query("review_id") long reviewId,
            @Query("is_upvote") boolean isUpvote);

	/** VNEXT - UNION API **/
	@GET("v1/strains/minimal_dump")
	Observable<MinimalStrainDumpResponse> getMinimalStrainDump();

	/**
	 * Sends an integer version code and a platform string, and parses the reply into this
	 * interface's own version response type.
	 */
	@GET("v1/versions/check")
	Observable<VersionSupportedResponse> versionCheck(
			@Query("platform") String platform,
			@Query("version") int versionCode
	);

}
