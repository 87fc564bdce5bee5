/*
 * A Retrofit interface to the Google Places web service that returns RxJava Observables. One call
 * autocompletes typed input, biased by a location string and radius. The other fetches details for
 * a place id. Both calls send the API key as the "key" query parameter.
 */
package com.melvetix.android.api;

import com.melvetix.android.api.response.places.PlaceDetailResponse;
import com.melvetix.android.api.response.places.PlaceSearchResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GooglePlacesApi {
	@GET("place/autocomplete/json")
	Observable<PlaceSearchResponse> getPlaceAutoComplete(@Query("key") String token,
														 @Query("input") String query,
														 @Query("location") String latLong,
														 @Query("radius") Integer radiusMeters);

	@GET("place/details/json")
	Observable<PlaceDetailResponse> getPlaceDetails(@Query("key") String token,
													@Query("placeid") String placeId);
}
