/*
 * Sets four fields on a LocationServiceProvider from the given scope: the device location
 * provider, the settings client, the permission event bus and a named SharedPreferences.
 */
package melvetix.android.core.location;

import android.content.SharedPreferences;

import melvetix.android.core.location.v2.DeviceLocationProvider;
import melvetix.android.core.location.v2.LocationSettingsClient;
import melvetix.android.core.permission.PermissionEventBus;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class LocationServiceProvider__MemberInjector implements MemberInjector<LocationServiceProvider> {
  @Override
  public void inject(LocationServiceProvider target, Scope scope) {
    target.locationProvider = scope.getInstance(DeviceLocationProvider.class);
    target.settingsClient = scope.getInstance(LocationSettingsClient.class);
    target.permissionEventBus = scope.getInstance(PermissionEventBus.class);
    // The preferences are looked up by type plus this exact name, so only a SharedPreferences
    // binding registered under that name matches. An unnamed binding does not.
    target.preferences = scope.getInstance(SharedPreferences.class, "melvetix.android.core.location.PreferredLocationSharedPrefs");
  }
}
