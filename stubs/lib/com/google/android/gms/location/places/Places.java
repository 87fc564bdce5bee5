// Stand-in for play-services-places (legacy): Places.getGeoDataClient.
package com.google.android.gms.location.places;

import android.content.Context;

public final class Places {
  private Places() {
  }

  public static GeoDataClient getGeoDataClient(Context context) {
    // The context is ignored.
    return new GeoDataClient();
  }
}
