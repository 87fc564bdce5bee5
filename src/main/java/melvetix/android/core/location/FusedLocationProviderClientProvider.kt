package melvetix.android.core.location

import android.app.Application
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class FusedLocationProviderClientProvider : Provider<FusedLocationProviderClient> {

  @Inject lateinit var application: Application

  override fun get(): FusedLocationProviderClient =
    LocationServices.getFusedLocationProviderClient(application)
}
