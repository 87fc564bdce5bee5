/*
 * Grox command that produces a new ReservationHistoryState with one more active reservation.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

public class AddReservationToActiveHistoryCommand extends SingleActionCommand<ReservationHistoryState> {
    private final Reservation reservation;

    public AddReservationToActiveHistoryCommand(Reservation reservation) {
        this.reservation = reservation;
    }

    /**
     * Copies all seven fields of the given state into a builder through toBuilder, appends the
     * stored reservation with addActiveReservation, and returns the rebuilt state.
     */
    @Override public ReservationHistoryState newState(ReservationHistoryState reservationHistoryState) {
        return reservationHistoryState.toBuilder().addActiveReservation(reservation).build();
    }
}
