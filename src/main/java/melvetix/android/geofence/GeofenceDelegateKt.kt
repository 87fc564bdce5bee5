package melvetix.android.geofence

import android.location.Location

/**
 * Magic numbers to decide if user is in vicinity of collection of geofences
 * that we support.
 */
internal val SEATTLE = Location("dummy").apply {
  // distanceTo uses only latitude and longitude, so the provider string plays no part.
  latitude = 47.6062
  longitude = -122.3321
}

internal val PHOENIX = Location("dummy").apply {
  latitude = 33.4484
  longitude = -112.074
}
