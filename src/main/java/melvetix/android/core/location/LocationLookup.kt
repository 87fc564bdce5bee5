/*
 * Turns Places SDK tasks into RxJava streams: autocomplete queries yield AutoCompleteLocation
 * lists, and place ids resolve to a Place or a Location. Each Places call is wrapped in
 * Maybe.create and bridged to the emitter through pipeTo. Autocomplete first waits on the Play
 * Services availability check and only then queries predictions.
 */
package melvetix.android.core.location

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import melvetix.android.core.ext.pipeTo
import melvetix.android.core.location.extensions.toAutoCompleteLocationList
import melvetix.android.core.location.extensions.toLocation
import melvetix.android.core.model.location.Location

/**
 * LocationLookup is a wrapper around PlacesClient that provides
 * autocomplete and place lookup for locations.
 */
class LocationLookup(
  private val geoDataClient: PlacesClient,
  private val playServicesAvailabilityClient: PlayServicesAvailabilityClient,
) {

  /**
   * When Play Services are unavailable the caller gets an empty list, not an error. Any other
   * failure is rethrown as IllegalStateException, carrying only the original's toString text.
   * subscribeOn(io) covers the availability check and the prediction request alike.
   */
  fun autoCompleteLocation(
    query: String,
    typeFilter: String? = null,
  ): Single<List<AutoCompleteLocation>> =
    playServicesAvailabilityClient
      .observePlayServicesAvailable()
      .flatMap { autoCompletePredictions(query, typeFilter) }
      .map { it.toAutoCompleteLocationList() }
      .onErrorResumeNext { e ->
        when (e) {
          is PlayServicesAvailabilityError -> Single.just(listOf())
          else -> throw IllegalStateException(e.toString())
        }
      }
      .subscribeOn(Schedulers.io())

  /**
   * The returned Place carries only the fields named in placeDetailFields.
   */
  fun getPlace(id: String): Maybe<Place> {
    return getPlaceById(id)
      .map { it }
  }

  /**
   * A fetch that completes without a place becomes Location.NONE; errors still propagate.
   */
  fun getLocation(id: String): Single<Location> {
    return getPlaceById(id)
      .map { it.toLocation() }
      .toSingle(Location.NONE)
  }

  private fun autoCompletePredictions(
    query: String,
    typeFilter: String?,
  ): Single<List<AutocompletePrediction>> =
    Maybe.create<FindAutocompletePredictionsResponse> { emitter ->
      val request = FindAutocompletePredictionsRequest.builder()
        .setTypesFilter(listOfNotNull(typeFilter))
        .setQuery(query)
        .build()
      geoDataClient.findAutocompletePredictions(request).pipeTo(emitter)
    }
      .map { it.autocompletePredictions }
      .toSingle(listOf())

  private fun getPlaceById(id: String): Maybe<Place> {
    return Maybe.create<FetchPlaceResponse> { emitter ->
      val request = FetchPlaceRequest.builder(id, placeDetailFields).build()
      geoDataClient.fetchPlace(request)
        .pipeTo(emitter)
    }
      .map { it.place }
  }

  /**
   * These are the only fields requested for every fetch, so toLocation can read nothing else from
   * the Place; the getter builds a fresh list on each access.
   */
  private val placeDetailFields: List<Place.Field>
    get() = listOf(
      Place.Field.ID,
      Place.Field.LOCATION,
      Place.Field.DISPLAY_NAME,
      Place.Field.ADDRESS_COMPONENTS,
      Place.Field.FORMATTED_ADDRESS,
    )
}
