/*
 * Contract the presenter drives: render calls and loading, empty and error display go in,
 * swipe-to-refresh and item-click events come out, and the inherited nearby-pickup calls serve the
 * empty screen.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupView;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import java.util.List;

import rx.Observable;

public interface ReservationHistoryView extends NearbyPickupView {
    void render(List<MappingAdapter.MappingModel> viewModels);

    void showLoadingView();

    void hideLoadingView();

    void showEmpty();

    void showError(String title, String message);

    void navigateToReservationDetail(Reservation reservation);

    Observable<Void> observeSwipeToRefresh();

    Observable<ReservationItemVH.ReservationItemClickEvent> observeReservationItemClick();

    <T> Observable.Transformer<T, T> getRetryTransformer();

    /**
     * Called when the history load fails with an HttpException.
     */
    void close();
}
