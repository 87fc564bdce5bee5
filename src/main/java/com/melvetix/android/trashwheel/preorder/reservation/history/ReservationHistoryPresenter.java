/*
 * Runs the reservation history screen: a load command's actions are dispatched into the shared
 * ReservationHistoryStore, and the screen is redrawn from the store's state stream, not from the
 * load result. Two state subscriptions split the work, one redrawing the list for settled states
 * and one driving the loading view and errors when the load state changes. Swipe-to-refresh
 * triggers a new load, and item taps are logged and open details. An empty history hands over to
 * the embedded NearbyPickupPresenter, which shares this view.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.base.BasePresenter;
import com.melvetix.android.trashwheel.preorder.network.error.ApiException;
import com.melvetix.android.trashwheel.preorder.reservation.LoadReservationHistoryCommand;
import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupPresenter;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.ui.recyclerview.ListHeaderVM;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReservationHistoryPresenter extends BasePresenter<ReservationHistoryView> {
    /**
     * Process-wide singleton, so state dispatched here is shared with every other getInstance()
     * caller and outlives this presenter.
     */
    private final ReservationHistoryStore store = ReservationHistoryStore.getInstance();
    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
    private final NearbyPickupPresenter nearbyPresenter = new NearbyPickupPresenter();
    private ReservationHistoryLogger logger = new ReservationHistoryLogger();
    /**
     * Set on the first rendered state so logOpen runs once per presenter instance, even though
     * rendering repeats.
     */
    private boolean loggedOpen;

    public ReservationHistoryPresenter() {
    }

    /**
     * Every step reads view, so attachView must run first; the fetch is started before the state
     * subscriptions are set up.
     */
    public void init() {
        loadReservationHistory();
        observeView();
        observeStore();
    }

    @Override
    public void attachView(ReservationHistoryView view) {
        super.attachView(view);
        nearbyPresenter.attachView(this.view);
        nearbyPresenter.init(R.string.tw_reservation_history_empty_title);
    }

    private void loadReservationHistory() {
        // A new command per call, so each refresh starts its own fetch; the view's retry
        // transformer is applied to it.
        new LoadReservationHistoryCommand(view.getRetryTransformer())
                .actions()
                .subscribe(store::dispatch, UnknownErrorHandler::throwUnknown);
    }

    private void observeView() {
        loadReservationHistoryOnRefresh();
        showReservationDetailsOnItemClick();
    }

    private void observeStore() {
        renderViewOnStateChange();
        renderLoadStateOnStateChange();
    }

    private void showReservationDetailsOnItemClick() {
        view.observeReservationItemClick()
                .subscribeOn(AndroidSchedulers.mainThread())
                .map(event -> event.viewModel.getReservation())
                .doOnNext(this::logReservationTap)
                .lift(addToSubscription())
                .subscribe(view::navigateToReservationDetail, UnknownErrorHandler::throwUnknown);
    }

    private void loadReservationHistoryOnRefresh() {
        view.observeSwipeToRefresh()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .lift(addToSubscription())
                .subscribe(nothing -> loadReservationHistory(), UnknownErrorHandler::throwUnknown);
    }

    /**
     * Only settled states reach the list. INIT passes the filter, so the store's default empty
     * state renders as empty and starts a nearby load. distinctUntilChanged compares whole states
     * by value, so an unchanged state is not redrawn.
     */
    private void renderViewOnStateChange() {
        store.states()
                .filter(state -> ignoreLoadingAndErrorState(state.getHistoryLoadState()))
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(this::renderReservationHistory, UnknownErrorHandler::throwUnknown);
    }

    private boolean ignoreLoadingAndErrorState(LoadState loadState) {
        return loadState != LoadState.IN_PROGRESS && loadState != LoadState.ERROR;
    }

    private void renderLoadStateOnStateChange() {
        // Keyed on the history load state alone, so list changes within one load state do not
        // re-trigger the loading view or error display.
        store.states()
                .distinctUntilChanged(ReservationHistoryState::getHistoryLoadState)
                .observeOn(AndroidSchedulers.mainThread())
                .lift(addToSubscription())
                .subscribe(this::renderLoadState, UnknownErrorHandler::throwUnknown);
    }

    private void renderLoadState(ReservationHistoryState state) {
        LoadState loadState = state.getHistoryLoadState();

        // INIT and other unlisted values leave the view unchanged.
        switch (loadState) {
            case IN_PROGRESS:
                view.showLoadingView();
                break;
            case SUCCESS:
                view.hideLoadingView();
                break;
            case ERROR:
                view.hideLoadingView();
                Throwable error = state.getHistoryError();

                // A null error only hides the loading view. HTTP failures close the screen,
                // ApiException supplies its own titles and messages, and any other throwable shows
                // the generic unknown-error title with its message.
                if (error == null) {
                    break;
                }
                if (error instanceof HttpException) {
                    view.close();
                } else if (error instanceof ApiException) {
                    ApiException e = (ApiException) error;
                    view.showError(e.getTitles(), e.getMessages());
                } else {
                    view.showError(resourceProvider.getString(R.string.unknown_error), error.getMessage());
                }
                break;
        }
    }

    private void renderReservationHistory(ReservationHistoryState state) {
        if (!loggedOpen) {
            loggedOpen = true;
            logger.logOpen(state);
        }
        List<MappingAdapter.MappingModel> viewModels = createViewModels(state);

        if (viewModels.isEmpty()) {
            view.showEmpty();
            nearbyPresenter.loadNearby();
        } else {
            view.render(viewModels);
        }
    }

    /**
     * Each non-empty section adds a header, then one row per reservation, with active before past.
     * Two active and no past reservations give three rows (header, item, item). No reservations
     * give an empty list, which renderReservationHistory shows as the empty view.
     */
    private List<MappingAdapter.MappingModel> createViewModels(ReservationHistoryState state) {
        final ResourceProvider res = ResourceProvider.getInstance();
        List<MappingAdapter.MappingModel> items = new ArrayList<>();

        if (!state.getActiveReservations().isEmpty()) {
            items.add(new ListHeaderVM(res.getString(R.string.tw_reservation_active_header)));
            for(Reservation r : state.getActiveReservations()) {
                items.add(new ReservationItemVM(r));
            }
        }
        if (!state.getPastReservations().isEmpty()) {
            items.add(new ListHeaderVM(res.getString(R.string.tw_reservation_past_header)));
            for(Reservation r : state.getPastReservations()) {
                items.add(new ReservationItemVM(r));
            }
        }

        return items;
    }

    private void logReservationTap(Reservation reservation) {
        // Checked against the store's state at tap time using Reservation equality; anything not
        // in the active list is logged as a past pickup.
        if (store.getState().getActiveReservations().contains(reservation)) {
            logger.logActivePickupTap(reservation);
        } else {
            logger.logPastPickupTap(reservation);
        }
    }
}
