// Stand-in for rxgooglemap (not served): RxJava 1 observables of a map's readiness, camera changes and info-window
// clicks, from the map that its source hands over once ready. The source is any holder of a map with getMapAsync.
package com.torvoto.rxgooglemap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

import rx.Observable;

public class MapObservableProvider {

  /** A holder of a map that hands it over once it is ready (a map fragment or view). */
  public interface MapSource {
    void getMapAsync(OnMapReadyCallback callback);
  }

  private final Observable<GoogleMap> mapReady;

  public MapObservableProvider(MapSource source) {
    mapReady = Observable.<GoogleMap>create(subscriber -> source.getMapAsync(map -> {
      subscriber.onNext(map);
      subscriber.onCompleted();
    })).cache();
  }

  public Observable<GoogleMap> getMapReadyObservable() {
    return mapReady;
  }

  /** Every camera change of the map; the map keeps one listener, so a new subscription replaces the last. */
  public Observable<CameraPosition> getCameraChangeObservable() {
    return mapReady.flatMap(map -> Observable.<CameraPosition>create(
        subscriber -> map.setOnCameraChangeListener(subscriber::onNext)));
  }

  public Observable<Marker> getInfoWindowClickObservable() {
    return mapReady.flatMap(map -> Observable.<Marker>create(
        subscriber -> map.setOnInfoWindowClickListener(subscriber::onNext)));
  }
}
