/*
 * Maps each location update to its name, drops consecutive repeats, and delivers the names on the
 * main thread through observeOnMainThread for the app-bar location row.
 */
package melvetix.android.ui.common.compose

import io.reactivex.Observable
import javax.inject.Singleton
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.rx.observeOnMainThread

@Singleton
class AppBarLocationViewModel(locationService: LocationService) {
    val name: Observable<String> = locationService.observeLocation().map { it.name }
        .distinctUntilChanged()
        .observeOnMainThread()
}
