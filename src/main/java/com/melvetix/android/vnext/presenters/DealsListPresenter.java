/*
 * Fetches deals either for one store or near a map point, and passes the response entries to the
 * attached view. Both overloads share one runningRequest slot, so a call made while either kind of
 * request is in flight does nothing. Results arrive on the main thread, and the success and error
 * handlers recheck attachment. Errors are logged, then showLoadError is called.
 */
package com.melvetix.android.vnext.presenters;

import com.google.android.gms.maps.model.LatLng;
import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.interfaces.views.DealsListView;
import com.melvetix.android.vnext.presenters.base.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class DealsListPresenter extends BasePresenter<DealsListView> {

  MelvetixVnextApi melvetixVnextApi;

  /**
   * Shared by both overloads; null or unsubscribed means idle.
   */
  Subscription runningRequest;

  public DealsListPresenter(MelvetixVnextApi melvetixVnextApi) {
    this.melvetixVnextApi = melvetixVnextApi;
  }

  @Override
  public void onAttachView(DealsListView view) {
    super.onAttachView(view);
  }

  public void getNearbyDeals(String storeId) {
    if (viewAttached() && (runningRequest == null || runningRequest.isUnsubscribed())) {
      runningRequest = subscribe(
          melvetixVnextApi.getDealsForStore(storeId)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  nearbyDealsResponse -> {
                    if (viewAttached()) {
                      getView().setDealsList(nearbyDealsResponse.getEntries());
                    }
                  },

                  throwable -> {
                    Timber.e(throwable, "getNearbyDeals() failed");
                    if (viewAttached()) {
                      getView().showLoadError();
                    }
                  }
              )
      );
    }

  }

  /**
   * latLng and locationType must be non-null, since both are dereferenced while the query is
   * built.
   */
  public void getNearbyDeals(LatLng latLng, LocationType locationType) {
    if (viewAttached() && (runningRequest == null || runningRequest.isUnsubscribed())) {
      runningRequest = subscribe(
          melvetixVnextApi.getDealsNearLocation(latLng.latitude, latLng.longitude, locationType.toString(), 40, 2)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  nearbyDealsResponse -> {
                    if (viewAttached()) {
                      getView().setDealsList(nearbyDealsResponse.getEntries());
                    }
                  },

                  throwable -> {
                    Timber.e(throwable, "getNearbyDeals() failed");
                    if (viewAttached()) {
                      getView().showLoadError();
                    }
                  }
              )
      );
    }
  }
}
