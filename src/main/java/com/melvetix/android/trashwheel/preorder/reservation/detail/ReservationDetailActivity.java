/*
 * Hosts the reservation detail screen as the passive view for ReservationDetailPresenter. onCreate
 * fills instanceState from the launching intent, inflates the layout, wires the list, then
 * creates, attaches and initialises the presenter. From then on the presenter pushes list models
 * through render and load status through setRefreshing, and it pulls dispensary tap events from
 * the adapter. Its navigation calls are turned into intents here. onDestroy detaches the presenter
 * before the activity goes away.
 */
package com.melvetix.android.trashwheel.preorder.reservation.detail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;

import com.f2prateek.dart.Dart;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.TrashwheelBaseActivity;
import com.melvetix.android.trashwheel.preorder.dispensary.DispensaryView;
import com.melvetix.android.trashwheel.rx.RetryHttpError;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.api.models.PhoneNumber;

import java.util.List;

import rx.Observable;

public class ReservationDetailActivity extends TrashwheelBaseActivity implements ReservationDetailView {

    @BindView(R.id.tw_list) RecyclerView reservationViews;
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tw_reservation_detail_bottom_button) Button reservationDetailBottomButton;

    private ReservationDetailPresenter presenter;
    /**
     * Filled by Dart in onCreate before the presenter reads it. Final because only its
     * reservationId field changes, never the holder itself.
     */
    private final ReservationDetailInstanceState instanceState = new ReservationDetailInstanceState();

    /**
     * This instance is what getViewAdapter returns by default, and configureView reassigns the
     * field from that hook. A subclass that overrides getViewAdapter therefore replaces the
     * adapter used for rendering and for tap events.
     */
    private ReservationDetailViewAdapter recyclerAdapter = new ReservationDetailViewAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before presenter.init, which copies reservationId out of instanceState. If the
        // intent lacks the extra, the generated injector throws IllegalStateException and the
        // screen never opens.
        Dart.inject(instanceState, this);
        setContentView(R.layout.tw_reservation_details_activity);

        // configureView uses the list and refresh views from this layout, so it follows
        // setContentView.
        configureView();

        // attachView has to come before init, because init calls back into the view: it asks for
        // the retry transformer, subscribes to tap events and sets the title.
        presenter = onCreatePresenter();
        presenter.attachView(this);
        presenter.init(instanceState);
    }

    @Override
    public void render(List<MappingAdapter.MappingModel> viewModel) {
        recyclerAdapter.replaceItemsWithDiff(viewModel);
    }

    @Override
    public void setRefreshing(boolean loading) {
        // Asking to start refreshing while a refresh is already shown is ignored. A request to
        // stop always reaches the widget.
        if (swipeRefresh.isRefreshing() && loading) {
            return;
        }
        swipeRefresh.setRefreshing(loading);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public <T> Observable.Transformer<T, T> getRetryTransformer() {
        // The presenter hands this transformer to LoadReservationCommand, so retries of a failed
        // reservation load are driven from this activity.
        return new RetryHttpError<>(this);
    }

    @Override
    public void showError(String title, String message) {
        // The OK button finishes the activity, so any error reported through showError ends the
        // screen once acknowledged.
        new AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                .show();
    }

    @Override
    public Observable<DispensaryView.DispensaryAction> observeDispensaryActionEvent() {
        // Taps come from rows inside the list, so the adapter's event stream is passed straight
        // through to the presenter.
        return recyclerAdapter.observeDispensaryActionEvent();
    }

    @Override
    public void navigateToDirections(String address) {
        startActivity(NavigationUtils.getDirectionIntent(address, null));
    }

    @Override
    public void navigateToDialer(PhoneNumber phoneNumber) {
        NavigationUtils.goToDialer(this, phoneNumber);
    }

    @Override
    public void navigateToDispensaryReview(String dispensarySlug) {
        NavigationUtils.goToLocationEditReview(this, dispensarySlug);
    }

    @Override
    protected void onDestroy() {
        // Detaching first lets the presenter drop its view reference while the activity is still
        // intact.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Protected hook, run once from onCreate.
     */
    protected void configureView() {
        recyclerAdapter = getViewAdapter();
        reservationViews.setAdapter(recyclerAdapter);
        reservationViews.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh is disabled, so the spinner appears only when the presenter calls
        // setRefreshing.
        swipeRefresh.setEnabled(false);
    }

    public ReservationDetailViewAdapter getViewAdapter() {
        return recyclerAdapter;
    }

    /**
     * Override point for substituting another presenter, for example one with a different page
     * name.
     */
    public ReservationDetailPresenter onCreatePresenter() {
        return new ReservationDetailPresenter();
    }

    public Button getReservationDetailBottomButton() {
        return reservationDetailBottomButton;
    }

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }
}
