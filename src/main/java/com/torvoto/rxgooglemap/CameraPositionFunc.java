/*
 * Turns a GoogleMap into an Observable that emits each CameraPosition the map reports through its
 * camera-change listener. The listener is removed when the subscription ends. The stream never
 * completes or errors on its own.
 */
package com.torvoto.rxgooglemap;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.functions.Func1;

class CameraPositionFunc implements Func1<GoogleMap, Observable<CameraPosition>> {
  @Override
  public Observable<CameraPosition> call(final GoogleMap googleMap) {
    return Observable.create(new Observable.OnSubscribe<CameraPosition>() {
      @Override
      public void call(final Subscriber<? super CameraPosition> subscriber) {
        googleMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
          @Override
          public void onCameraChange(CameraPosition cameraPosition) {
            subscriber.onNext(cameraPosition);
          }
        });
        // MainThreadSubscription runs onUnsubscribe on the main thread, where map listener calls
        // belong, even if unsubscription happens on another thread.
        subscriber.add(new MainThreadSubscription() {
          @Override
          protected void onUnsubscribe() {
            googleMap.setOnCameraChangeListener(null);
          }
        });
      }
    });
  }
}
