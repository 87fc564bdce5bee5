/*
 * Supplies a Geocoder for the injected application, using the device's default locale. The
 * annotations keep one Geocoder per scope.
 */
package melvetix.android.core.location

import android.app.Application
import android.location.Geocoder
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class GeocoderProvider : Provider<Geocoder> {

  @Inject lateinit var application: Application

  override fun get(): Geocoder = Geocoder(application)
}
