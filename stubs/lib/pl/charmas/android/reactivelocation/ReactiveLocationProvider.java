// Stand-in for Android-ReactiveLocation (RxJava 1): the provider type that LocationService holds; no call reaches its members.
package pl.charmas.android.reactivelocation;

import android.content.Context;

public class ReactiveLocationProvider {
  public ReactiveLocationProvider(Context context) {
  }
}
