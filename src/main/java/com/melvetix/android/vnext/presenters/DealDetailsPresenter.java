/*
 * Loads one deal by id through the API and passes the deal and its store to the attached view.
 * Results are delivered on the main thread. Both the success and error handlers check again that a
 * view is attached, since it may detach while the request runs. Errors are logged before
 * showLoadError is called.
 */
package com.melvetix.android.vnext.presenters;

import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.vnext.interfaces.views.DealDetailsView;
import com.melvetix.android.vnext.presenters.base.BasePresenter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class DealDetailsPresenter extends BasePresenter<DealDetailsView> {

  MelvetixVnextApi melvetixVnextApi;

  /**
   * Null or unsubscribed means no request is in flight.
   */
  Subscription runningRequest;

  public DealDetailsPresenter(MelvetixVnextApi melvetixVnextApi) {
    this.melvetixVnextApi = melvetixVnextApi;
  }

  @Override
  public void onAttachView(DealDetailsView view) {
    super.onAttachView(view);
  }

  public void getDealDetails(String id) {
    // A new request starts only when none is in flight, so calls made during loading are dropped,
    // not queued.
    if (viewAttached() && (runningRequest == null || runningRequest.isUnsubscribed())) {
      getView().showLoading();
      runningRequest = subscribe(
          melvetixVnextApi.getDealById(id)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                dealDetailResponse -> {
                  if (viewAttached()) {
                    getView().setDealDetails(dealDetailResponse.getDeal(), dealDetailResponse.getStore());
                  }
                },

                throwable -> {
                  Timber.e(throwable, "getDealDetails() failed");
                  if (viewAttached()) {
                    getView().showLoadError();
                  }
                }
              )
      );
    }
  }
}
