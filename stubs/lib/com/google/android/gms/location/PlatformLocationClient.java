// Stand-in for the device's Play services location (fused location and location settings), which a device
// without Play services, such as Robolectric's, lacks: it answers from the platform LocationManager, whose
// last known and simulated fixes Robolectric's ShadowLocationManager keeps. The location providers use it when
// the melvetix.backend setting runs the app against the stand-ins on this machine. Only the calls the app makes
// are answered; the others fail as unsupported.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class PlatformLocationClient implements FusedLocationProviderClient, SettingsClient {
  private final LocationManager locationManager;
  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  public PlatformLocationClient(Context context) {
    this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  /** The newest last known fix of the device's providers, or null when it has none. */
  @Override
  @SuppressWarnings("MissingPermission")
  public Task<Location> getLastLocation() {
    try {
      Location newest = null;
      for (String provider : locationManager.getProviders(true)) {
        Location fix = locationManager.getLastKnownLocation(provider);
        if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
      }
      return Tasks.forResult(newest);
    } catch (SecurityException e) {
      return Tasks.forException(e);
    }
  }

  @Override
  @SuppressWarnings("MissingPermission")
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    try {
      LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
      listeners.put(callback, listener);
      // The request is ignored here: updates come from the platform GPS provider alone, with no
      // minimum time or distance, whereas the fused client follows the request's interval and
      // priority.
      locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper);
      return Tasks.forResult(null);
    } catch (SecurityException | IllegalArgumentException e) {
      return Tasks.forException(e);
    }
  }

  @Override
  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) locationManager.removeUpdates(listener);
    return Tasks.forResult(null);
  }

  /** Succeeds while location is on for the device, and fails as needing a resolution otherwise. */
  @Override
  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    if (!locationManager.isLocationEnabled()) {
      return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED)));
    }
    // The request's wanted priorities are not checked; whether location is on for the device alone
    // decides success.
    boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
        new LocationSettingsStates(gps, network, false, gps, network, false))));
  }

  private static <T> Task<T> unsupported() {
    return Tasks.forException(new UnsupportedOperationException("not answered by the device location stand-in"));
  }

  @Override public ApiKey<Api.ApiOptions.NoOptions> getApiKey() { return null; }
  @Override public Task<Location> getLastLocation(LastLocationRequest request) { return getLastLocation(); }
  /**
   * Both getCurrentLocation forms give the newest last known fix instead of obtaining a fresh one
   * as the fused client does, and the cancellation token is ignored.
   */
  @Override public Task<Location> getCurrentLocation(int priority, CancellationToken token) { return getLastLocation(); }
  @Override public Task<Location> getCurrentLocation(CurrentLocationRequest request, CancellationToken token) { return getLastLocation(); }
  @Override public Task<LocationAvailability> getLocationAvailability() { return unsupported(); }
  @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, com.google.android.gms.location.LocationListener listener) { return unsupported(); }
  @Override public Task<Void> requestLocationUpdates(LocationRequest request, com.google.android.gms.location.LocationListener listener, Looper looper) { return unsupported(); }
  @Override public Task<Void> requestLocationUpdates(LocationRequest request, Executor executor, LocationCallback callback) { return unsupported(); }
  @Override public Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) { return unsupported(); }
  @Override public Task<Void> removeLocationUpdates(com.google.android.gms.location.LocationListener listener) { return Tasks.forResult(null); }
  @Override public Task<Void> removeLocationUpdates(PendingIntent intent) { return Tasks.forResult(null); }
  @Override public Task<Void> flushLocations() { return Tasks.forResult(null); }
  @Override public Task<Void> setMockMode(boolean mockMode) { return unsupported(); }
  @Override public Task<Void> setMockLocation(Location location) { return unsupported(); }
  @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, Executor executor, DeviceOrientationListener listener) { return unsupported(); }
  @Override public Task<Void> requestDeviceOrientationUpdates(DeviceOrientationRequest request, DeviceOrientationListener listener, Looper looper) { return unsupported(); }
  @Override public Task<Void> removeDeviceOrientationUpdates(DeviceOrientationListener listener) { return Tasks.forResult(null); }
  /**
   * Always false here, whatever the device setting.
   */
  @Override public Task<Boolean> isGoogleLocationAccuracyEnabled() { return Tasks.forResult(false); }
}
