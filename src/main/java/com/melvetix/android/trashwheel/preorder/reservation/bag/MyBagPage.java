/*
 * Reservation-flow page that shows the bag as a RecyclerView list and serves as the presenter's
 * view. onCreateView inflates the layout, binds widgets with ButterKnife and configures the list
 * and button. It then attaches itself to the presenter and calls init with the parent flow store,
 * in that order, since init subscribes to the view's tap streams at once. Item taps come from the
 * adapter, and continue taps are pushed through a PublishSubject. The retry transformer given to
 * the constructor is returned to the presenter for each quantity command.
 */
package com.melvetix.android.trashwheel.preorder.reservation.bag;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowPage;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowStore;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.NavigationUtils;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class MyBagPage implements ReservationFlowPage, MyBagListView {
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.tw_reservation_my_bag_continue) Button continueButton;
  @BindView(R.id.tw_my_bag_list) RecyclerView recyclerView;
  private final Activity activity;
  private final MyBagListPresenter presenter;
  private final MyBagListAdapter adapter;
  /**
   * Emits null for each continue tap. As a PublishSubject, it does not replay taps made before a
   * subscriber exists.
   */
  private final PublishSubject<Void> continueButtonClickSubject;
  private final ReservationFlowStore parentStore;
  private Observable.Transformer<MyBagState, MyBagState> retryTransformer;
  private final ResourceProvider resourceProvider = ResourceProvider.getInstance();

  public MyBagPage(Activity activity, ReservationFlowStore parentStore, Observable.Transformer<MyBagState, MyBagState> retryTransformer) {
    this.presenter = new MyBagListPresenter();
    this.adapter = new MyBagListAdapter();
    this.continueButtonClickSubject = PublishSubject.create();
    this.activity = activity;
    this.parentStore = parentStore;
    this.retryTransformer = retryTransformer;
  }

  @Override
  public View onCreateView(ViewGroup container) {
    Context context = container.getContext();
    // attachToRoot is false, so the returned view is not added to container here.
    View view = LayoutInflater.from(context).inflate(R.layout.tw_my_bag, container, false);

    // Binding must precede configureView, which reads the bound fields.
    ButterKnife.bind(this, view);
    configureView(context);

    presenter.attachView(this);
    presenter.init(parentStore);

    return view;
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
  }

  @Override
  public void render(List<MappingAdapter.MappingModel> viewModels) {
    adapter.replaceItemsWithDiff(viewModels);
  }

  @Override
  public void close() {
    // Finishes the whole activity, not just this page, so an HTTP error in the bag ends the
    // reservation flow.
    activity.finish();
  }

  @Override
  public void showError(String title, String message) {
    // OK also calls close, so every error reported here ends the activity once acknowledged.
    new AlertDialog.Builder(activity, R.style.MelvetixAlertDialogTheme)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> close())
        .show();
  }

  @Override
  public Observable<MyBagListItemVH.IncreaseQuantityEvent> observeIncreaseQuantityButtonClick() {
    return adapter.observeIncreaseQuantityButtonClick();
  }

  @Override
  public Observable<MyBagListItemVH.DecreaseQuantityEvent> observeDecreaseQuantityButtonClick() {
    return adapter.observeDecreaseQuantityButtonClick();
  }

  @Override
  public Observable<MyBagListItemVH.DeleteEvent> observeDeleteItemButtonClick() {
    return adapter.observeDeleteItemButtonClick();
  }

  @Override
  public Observable<Void> observeContinueButtonClick() {
    return continueButtonClickSubject;
  }

  @Override
  public boolean isUserAuthenticated() {
    // Checked on every continue tap, so a login made in between is picked up on the next tap.
    return MelvetixApplication.getInstance().getAuthUtils().isUserAuthenticated();
  }

  @Override
  public void navigateToLogin() {
    NavigationUtils.goToLogin(activity);
  }

  @Override
  public String getTitle() {
    return resourceProvider.getString(R.string.tw_my_bag_title);
  }

  @Override
  public void logOpen() {
    presenter.logOpen();
  }

  @Override
  public void logClose() {
    presenter.logClose();
  }

  @Override
  public void setContinueButtonEnabled(boolean isEnabled) {
    // The button is made visible on the presenter's first call, which comes once a bag exists.
    // When disabled, its label switches to the closed-dispensary text.
    continueButton.setVisibility(View.VISIBLE);
    continueButton.setEnabled(isEnabled);
    continueButton.setText(isEnabled
        ? R.string.tw_reservation_continue
        : R.string.tw_my_bag_dispensary_closed);
  }

  @Override
  public Observable.Transformer<MyBagState, MyBagState> getBagRetryTransformer() {
    return retryTransformer;
  }

  private void configureView(Context context) {
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    // Without an item animator, diffed list updates apply without item animations.
    recyclerView.setItemAnimator(null);
    recyclerView.setAdapter(adapter);

    // Turns off the pull gesture, leaving the layout as a spinner driven only by showProgress and
    // hideProgress.
    swipeRefreshLayout.setEnabled(false);
    continueButton.setOnClickListener(view -> continueButtonClickSubject.onNext(null));
  }

  @Override
  public void showProgress() {
    if (!swipeRefreshLayout.isRefreshing()) {
      swipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void hideProgress() {
    swipeRefreshLayout.setRefreshing(false);
  }
}
