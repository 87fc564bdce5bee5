/*
 * Screen showing reservation history and a list of nearby pickup locations, acting as the view for
 * ReservationHistoryPresenter. onCreate sets the layout, wires both lists and the swipe-to-refresh
 * control, then attaches itself to the presenter before calling init; onDestroy detaches it again.
 * The presenter drives the screen through render, renderNearbyList, the loading, empty and error
 * calls and the navigation methods, and receives user input as Observables of refresh swipes and
 * item clicks from both lists.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.TrashwheelBaseActivity;
import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupLocationVH;
import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupViewAdapter;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.rx.RetryHttpError;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.utils.NavigationUtils;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReservationHistoryActivity
        extends TrashwheelBaseActivity
        implements ReservationHistoryView {
    @BindView(R.id.tw_reservation_history_list)
    RecyclerView historyList;
    @BindView(R.id.tw_pickup_nearby_list)
    RecyclerView nearbyPickupList;
    @BindView(R.id.tw_reservation_history_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.view_switcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.empty)
    View empty;

    private final ReservationHistoryPresenter presenter = new ReservationHistoryPresenter();
    private final ReservationHistoryViewAdapter viewAdapter = new ReservationHistoryViewAdapter();
    private final NearbyPickupViewAdapter nearbyAdapter = new NearbyPickupViewAdapter();
    /**
     * Turns the SwipeRefreshLayout callback into an Observable; as a PublishSubject it delivers
     * only swipes made after the presenter has subscribed.
     */
    private final PublishSubject<Void> swipeToRefreshSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.tw_reservation_history_activity);
        // configureView runs before attachView and init, so both lists already have their adapters
        // and the refresh listener is set when the presenter starts.
        configureView();
        presenter.attachView(this);
        presenter.init();
    }

    @Override
    public void render(List<MappingAdapter.MappingModel> list) {
        // Leaves the empty view only when items arrived and the empty view is the one shown; an
        // empty list changes nothing here, so showEmpty is what brings the empty view back.
        viewAdapter.replaceItemsWithDiff(list);
        if (!list.isEmpty() && viewSwitcher.getCurrentView() == empty) {
            viewSwitcher.showNext();
        }
    }

    @Override
    public void showLoadingView() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoadingView() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void renderNearbyList(List<MappingAdapter.MappingModel> list) {
        nearbyAdapter.replaceItemsWithDiff(list);
    }

    @Override
    public void showError(String title, String message) {
        // Pressing OK finishes the activity, so an error reported this way ends the screen.
        new AlertDialog.Builder(this, R.style.MelvetixAlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> {
                    finish();
                })
                .show();
    }

    @Override
    public <T> Observable.Transformer<T, T> getRetryTransformer() {
        // A new RetryHttpError bound to this activity is returned on each call, for the presenter
        // to compose into its streams.
        return new RetryHttpError<>(this);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void showEmpty() {
        // Picks the empty view by its child index instead of toggling, so the result is the same
        // whichever child is currently shown.
        viewSwitcher.setDisplayedChild(viewSwitcher.indexOfChild(empty));
    }

    @Override
    public Observable<Void> observeSwipeToRefresh() {
        return swipeToRefreshSubject;
    }

    @Override public Observable<ReservationItemVH.ReservationItemClickEvent> observeReservationItemClick() {
        return viewAdapter.observeItemClick();
    }

    @Override public void navigateToReservationDetail(Reservation reservation) {
        NavigationUtils.gotoReservationDetails(this, reservation);
    }

    @Override public Observable<NearbyPickupLocationVH.NearbyPickupClickEvent> observeNearbyItemClick() {
        return nearbyAdapter.observeItemClick();
    }

    @Override public void navigateToDispensaryDetail(String dispensary) {
        NavigationUtils.goToLocation(this, dispensary);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity's own teardown in super.onDestroy.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        // Opts this screen in to the base activity's display of authentication state errors.
        return true;
    }

    private void configureView() {
        setTitle(R.string.tw_reservation_title);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(viewAdapter);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A Void subject can only carry null, so each swipe is sent as a null item.
            swipeToRefreshSubject.onNext(null);
        });
        nearbyPickupList.setLayoutManager(new LinearLayoutManager(this));
        nearbyPickupList.setAdapter(nearbyAdapter);
    }
}
