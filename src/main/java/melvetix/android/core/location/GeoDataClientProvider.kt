/*
 * Supplies the Places GeoDataClient for injection, built from the Application that Toothpick
 * injects into the field before get() is called.
 */
package melvetix.android.core.location

import android.app.Application

import com.google.android.gms.location.places.GeoDataClient
import com.google.android.gms.location.places.Places

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class GeoDataClientProvider : Provider<GeoDataClient> {
    @Inject
    lateinit var application: Application

    override fun get(): GeoDataClient = Places.getGeoDataClient(application)
}
