// Stand-in for Android-ReactiveLocation (RxJava 1): the provider type that LocationService holds, and the reverse
// geocoding that the oldest finder asks of it, answered by the platform Geocoder.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

import rx.Observable;

public class ReactiveLocationProvider {
  private final Context context;

  public ReactiveLocationProvider(Context context) {
    this.context = context;
  }

  public Observable<List<Address>> getReverseGeocodeObservable(double latitude, double longitude, int maxResults) {
    return Observable.fromCallable(
        () -> new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, maxResults));
  }
}
