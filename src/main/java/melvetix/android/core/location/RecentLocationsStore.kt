/*
 * Exposes the recent-location database as RxJava streams, mapping stored entities to Location on
 * reads and Location to entities on writes.
 */
package melvetix.android.core.location

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import melvetix.android.core.location.extensions.toRecentLocationEntity
import melvetix.android.core.model.location.Location
import melvetix.android.database.recentLocation.RecentLocationDao

class RecentLocationsStore(private val database: RecentLocationDao) {

    fun observe(): Observable<List<Location>> {
        return database.observeLocations()
            .asObservable()
            .map { list ->
                list.map { it.toLocation() }
            }
            .onErrorReturnItem(emptyList())
            .subscribeOn(Schedulers.io())
    }

    fun add(location: Location): Completable {
        // The suspend save runs only when the Completable is subscribed.
        return rxCompletable {
            database.save(
                location = location.toRecentLocationEntity(),
            )
        }
    }

    fun remove(location: Location): Completable {
        return rxCompletable {
            // Deletion is keyed on the name alone.
            database.delete(location.name)
        }
    }
}
