/*
 * Builds a new LocationServiceImpl from field-injected dependencies each time get() is called. The
 * injected SharedPreferences are wrapped in a fresh PreferredLocationStore, while the other three
 * dependencies are passed through unchanged.
 */
package melvetix.android.core.location

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import melvetix.android.core.location.v2.DeviceLocationProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.location.v2.LocationServiceImpl
import melvetix.android.core.location.v2.LocationSettingsClient
import melvetix.android.core.permission.PermissionEventBus
import toothpick.ProvidesSingletonInScope

@Singleton
@ProvidesSingletonInScope
class LocationServiceProvider @Inject constructor() : Provider<LocationService> {
  /**
   * All four fields are set by field injection after construction; get() reads every one, so
   * calling it before injection throws UninitializedPropertyAccessException.
   */
  @field:[Inject] lateinit var locationProvider: DeviceLocationProvider
  @field:[Inject] lateinit var settingsClient: LocationSettingsClient
  @field:[Inject] lateinit var permissionEventBus: PermissionEventBus
  /**
   * The PreferredLocationSharedPrefs qualifier selects which SharedPreferences binding is injected
   * here.
   */
  @field:[Inject PreferredLocationSharedPrefs] lateinit var preferences: SharedPreferences

  /**
   * Each call creates a separate service and store, though all of them share the same preferences
   * object.
   */
  override fun get(): LocationService {
    return LocationServiceImpl(
      locationProvider = locationProvider,
      settingsClient = settingsClient,
      permissionEventBus = permissionEventBus,
      preferredLocationStore = PreferredLocationStore(preferences)
    )
  }
}
