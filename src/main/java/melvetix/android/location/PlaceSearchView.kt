/*
 * Defines the view side of place search. It renders display models and shows or hides loading. It
 * exposes user actions as Rx streams: query edits, taps on recent, autocomplete and
 * current-location items, and deletions. It also emits the outcome of a location permission
 * request.
 */
package melvetix.android.location

import io.reactivex.Flowable
import io.reactivex.Observable
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.model.Location
import melvetix.android.core.ui.rv.MappingModel

interface PlaceSearchView {
  fun render(displayItems: List<MappingModel<*>>)
  fun observeSearchQueryChanged(): Flowable<String>
  fun observeRecentLocationClickedEvent(): Observable<Location>
  fun observeAutoCompleteItemClickEvent(): Observable<AutoCompleteLocation>
  fun requestLocationPermission(): Observable<Boolean>
  fun observeCurrentLocationItemClickEvent(): Observable<Unit>
  fun observeDeleteRecentLocationClickedEvent(): Observable<Location>
  fun close()
  fun showLoadingView()
  fun hideLoadingView()
}
