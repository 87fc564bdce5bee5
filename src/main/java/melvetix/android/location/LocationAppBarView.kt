/*
 * View contract: display a location name, report city clicks, open place search.
 */
package melvetix.android.location

import io.reactivex.Observable
import kotlin.Unit

interface LocationAppBarView {

    fun updateLocationName(location: String)

    fun observeCityClick(): Observable<Unit>

    fun gotoPlaceSearch()
}
