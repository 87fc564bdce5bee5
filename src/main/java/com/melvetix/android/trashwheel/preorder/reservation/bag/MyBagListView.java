/*
 * Contract between the bag presenter and its screen. The presenter pushes list models, progress,
 * errors and button state in, and subscribes to its tap observables.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

public interface MyBagListView {

  void render(List<MappingAdapter.MappingModel> viewModels);

  void close();

  void showProgress();

  void showError(String title, String message);

  Observable<MyBagListItemVH.IncreaseQuantityEvent> observeIncreaseQuantityButtonClick();

  Observable<MyBagListItemVH.DecreaseQuantityEvent> observeDecreaseQuantityButtonClick();

  Observable<MyBagListItemVH.DeleteEvent> observeDeleteItemButtonClick();

  Observable<Void> observeContinueButtonClick();

  boolean isUserAuthenticated();

  void navigateToLogin();

  void hideProgress();

  /**
   * Handed into every quantity command the presenter builds.
   */
  Observable.Transformer<MyBagState, MyBagState> getBagRetryTransformer();

  void setContinueButtonEnabled(boolean isEnabled);
}
