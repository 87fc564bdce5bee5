package melvetix.android.core.ui.map

import android.content.Context
import android.util.AttributeSet
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import melvetix.android.core.ui.R
import melvetix.android.core.ui.ext.applyMelvetixMapStyle

/**
 * In an attempt to lazily setup the map, this subclasses [MapView] and triggers the setup for you
 * behind the scenes.
 *
 * Additionally, this allows you to listen to when [GoogleMap] is available, rather than
 * immediately setting up the map on creation. This is far more flexible, as it allows you to create
 * the map before the map is even ready.
 */
class BotanicMapView(context: Context, attrs: AttributeSet): MapView(context, attrs) {

    /**
     * A BehaviorSubject replays the latest map to each new subscriber. Calls made before the map
     * is ready wait for it, and calls made afterwards apply at once.
     */
    private val googleMapSubject: Subject<GoogleMap> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    init {
        // The style is applied before the map is emitted, so subscribers never receive an unstyled
        // map.
        getMapAsync { googleMap ->
            googleMap.applyMelvetixMapStyle(context)
            googleMapSubject.onNext(googleMap)
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing drops pending marker and camera calls that are still waiting for the map. The
        // container stays usable for later calls.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    fun addMarker(markerOptions: MarkerOptions) {
        // This replaces any icon the caller set on these options.
        val updatedMarkerOptions = markerOptions.icon(
            BitmapDescriptorFactory.fromResource(R.drawable.ic_finder_standard)
        )
        disposables += observeGoogleMap()
            .subscribe { googleMap -> googleMap.addMarker(updatedMarkerOptions) }
    }

    fun moveCamera(cameraUpdate: CameraUpdate) {
        disposables += observeGoogleMap()
            .subscribe { googleMap -> googleMap.moveCamera(cameraUpdate) }
    }

    private fun observeGoogleMap(): Observable<GoogleMap> = googleMapSubject
}
