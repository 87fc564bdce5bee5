// Stand-in for play-services-places (legacy): GeoDataClient; the app only binds it, its place lookups go through the Places SDK.
package com.google.android.gms.location.places;

public class GeoDataClient {
  GeoDataClient() {
  }
}
