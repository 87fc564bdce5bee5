/*
 * Defines the view side of a next-page list of dispensary entries. The view sends page-load, retry
 * and dispensary-click events as streams. It receives list models to draw, a call to open a
 * dispensary with optional strain details, and a location-permission-denied notice.
 */
package melvetix.android.strains.availability

import io.reactivex.Observable
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.strain.StrainEffect

interface StrainAvailableNearbyView {
    fun observeLoadNextPage(): Observable<Unit>
    fun observeErrorRetryClickEvents(): Observable<Unit>
    fun observeDispensaryClickEvents(): Observable<StrainAvailableNearbyEvent.DispensaryClickEvent>

    fun renderList(viewModels: List<MappingModel<*>>)

    fun goToDispensary(dispensary: Dispensary, strainName: String?, strainEffects: List<StrainEffect>?)

    fun showLocationPermissionDenied()
}
