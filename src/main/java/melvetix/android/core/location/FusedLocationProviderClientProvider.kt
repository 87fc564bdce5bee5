/*
 * Supplies the FusedLocationProviderClient to Toothpick, kept once per scope by the annotations.
 * get reads the melvetix.backend system property when it runs. If the property is set, it builds a
 * PlatformLocationClient over the application; otherwise it uses Play services' fused client. The
 * application must already be injected.
 */
package melvetix.android.core.location

import android.app.Application
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.PlatformLocationClient
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class FusedLocationProviderClientProvider : Provider<FusedLocationProviderClient> {

  @Inject lateinit var application: Application

  // The melvetix.backend setting runs the app against the stand-ins (stubs/), the device's location among them.
  override fun get(): FusedLocationProviderClient =
    if (System.getProperty("melvetix.backend") != null) PlatformLocationClient(application)
    else LocationServices.getFusedLocationProviderClient(application)
}
