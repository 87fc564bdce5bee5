package melvetix.android.core.location

import android.app.Application
import com.google.android.gms.location.LocationServices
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

  override fun get(): LocationSettingsClient =
    LocationSettingsClientImpl(LocationServices.getSettingsClient(application))
}
