/*
 * Immutable snapshot of the history screen: active and past reservation lists, a current
 * reservation, and a load state plus optional error for both the history and the current
 * reservation. Instances are made through the Builder and changed only by copying with
 * toBuilder(). AutoValue gives them value-based equals, which the presenter's distinctUntilChanged
 * relies on.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class ReservationHistoryState {
    public abstract ImmutableList<Reservation> getActiveReservations();

    public abstract ImmutableList<Reservation> getPastReservations();

    public abstract Reservation getCurrentReservation();

    public abstract LoadState getHistoryLoadState();

    public abstract LoadState getCurrentReservationLoadState();

    /**
     * Null unless set; the presenter treats a null error in ERROR state as nothing to show.
     */
    @Nullable
    public abstract Throwable getHistoryError();

    @Nullable
    public abstract Throwable getCurrentReservationError();

    /**
     * Defaults are empty lists, Reservation.NONE, and INIT for both load states; errors are not
     * set and stay null.
     */
    public static Builder builder() {
        return new AutoValue_ReservationHistoryState.Builder()
                .setActiveReservations(ImmutableList.empty())
                .setPastReservations(ImmutableList.empty())
                .setCurrentReservation(Reservation.NONE)
                .setHistoryLoadState(LoadState.INIT)
                .setCurrentReservationLoadState(LoadState.INIT);
    }

    public abstract Builder toBuilder();

    /**
     * Returns a new list with active reservations first, then past ones; a reservation present in
     * both lists appears twice.
     */
    public ImmutableList<Reservation> getAllReservations() {
        List<Reservation> reservations = new ArrayList<>();

        reservations.addAll(getActiveReservations());
        reservations.addAll(getPastReservations());
        return new ImmutableList<>(reservations);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract ImmutableList.Builder<Reservation> activeReservationsBuilder();

        public abstract ImmutableList.Builder<Reservation> pastReservationsBuilder();

        public abstract Builder setActiveReservations(ImmutableList<Reservation> reservations);

        public abstract Builder setPastReservations(ImmutableList<Reservation> reservations);

        public abstract Builder setCurrentReservation(Reservation reservation);

        public abstract Builder setHistoryLoadState(LoadState loadState);

        public abstract Builder setCurrentReservationLoadState(LoadState loadState);

        public abstract Builder setHistoryError(Throwable error);

        public abstract Builder setCurrentReservationError(Throwable error);

        /**
         * Appends through the collection builder, for callers that add reservations one at a time
         * instead of passing a whole list.
         */
        public Builder addActiveReservation(Reservation reservation) {
            activeReservationsBuilder().add(reservation);
            return this;
        }

        public Builder addPastReservation(Reservation reservation) {
            pastReservationsBuilder().add(reservation);
            return this;
        }

        public abstract ReservationHistoryState build();
    }
}
