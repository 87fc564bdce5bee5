/*
 * Supplies the LocationSettingsClient, always a LocationSettingsClientImpl. The client it wraps is
 * chosen when get runs: a PlatformLocationClient if the melvetix.backend system property is set,
 * otherwise Play services' settings client. The application must be injected before get runs, and
 * the annotations keep one result per scope.
 */
package melvetix.android.core.location

import android.app.Application
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.PlatformLocationClient
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import melvetix.android.core.location.v2.LocationSettingsClient
import melvetix.android.core.location.v2.LocationSettingsClientImpl
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class LocationSettingsClientProvider : Provider<LocationSettingsClient> {

  @Inject lateinit var application: Application

  // The melvetix.backend setting runs the app against the stand-ins (stubs/), the device's location among them.
  override fun get(): LocationSettingsClient = LocationSettingsClientImpl(
    if (System.getProperty("melvetix.backend") != null) PlatformLocationClient(application)
    else LocationServices.getSettingsClient(application))
}
