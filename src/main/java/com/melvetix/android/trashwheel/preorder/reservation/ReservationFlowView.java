/*
 * Operations the reservation presenter calls on its screen; extending NearbyPickupView lets the
 * same instance also serve the nearby-pickup presenter.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.support.annotation.Nullable;

import com.melvetix.android.trashwheel.preorder.reservation.nearby.NearbyPickupView;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import rx.Observable;

public interface ReservationFlowView extends NearbyPickupView {
    void showEmptyBagView();

    <T> Observable.Transformer<T, T> getRetryTransformer();

    Observable<ReservationFlowPageChangeEvent.PageSelectedEvent> observePageSelectedEvent();

    void showLoadingView();

    void hideLoadingView();

    void showError(@Nullable String title,
                   @Nullable String message);

    void validate();

    void setCurrentPage(int page);

    void navigateToReservationComplete(Reservation reservation);

    void setTitle(String title);

    void close();
}
