/*
 * Backs the place-search list. The init block maps each view model type to the view holder that
 * draws it. Each observe method filters the shared event stream by event type and reduces the
 * event to the value a caller needs. Auto-complete clicks yield the chosen entry. Recent-location
 * clicks and deletes yield its Location. Current-location taps yield Unit.
 */
package melvetix.android.location

import io.reactivex.Observable
import melvetix.android.core.location.AutoCompleteLocation
import melvetix.android.core.model.location.Location
import melvetix.android.core.ui.rv.HeaderVH
import melvetix.android.core.ui.rv.HeaderVM
import melvetix.android.core.ui.rv.MappingAdapter
import melvetix.android.ui.recyclerview.EmptyVH
import melvetix.android.ui.recyclerview.EmptyVM
import toothpick.Scope

class PlaceSearchAdapter(scope: Scope) : MappingAdapter(scope) {
  /**
   * Each model class is paired with one view-holder constructor, and rows are built from these
   * pairings.
   */
  init {
    registerFactory(::PlaceSearchVH, PlaceSearchVM::class.java)
    registerFactory(::CurrentLocationVH, CurrentLocationVM::class.java)
    registerFactory(::RecentLocationVH, RecentLocationVM::class.java)
    registerFactory(::HeaderVH, HeaderVM::class.java)
    registerFactory(::EmptyVH, EmptyVM::class.java)
  }

  fun observeAutoCompleteItemClickEvent(): Observable<AutoCompleteLocation> {
    return observeEvents()
        .ofType(PlaceSearchVH.OnAutoCompleteClickEvent::class.java)
        .map { event -> event.model }
  }

  fun observeRecentLocationClickEvent(): Observable<Location> =
    observeEvents().ofType(RecentLocationVH.OnRecentLocationClicked::class.java).map { it.location }

  fun observeDeleteRecentLocationClickEvent(): Observable<Location> =
    observeEvents().ofType(RecentLocationVH.OnDeleteRecentLocationClickEvent::class.java).map { it.location }

  fun observeCurrentLocationItemClickEvent(): Observable<Unit> {
    return observeEvents()
        .ofType(CurrentLocationVH.OnCurrentLocationClickEvent::class.java)
        .map { }
  }
}
