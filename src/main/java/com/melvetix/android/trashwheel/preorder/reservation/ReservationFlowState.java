/*
 * Immutable snapshot of the reservation flow: load state, form validation, the reservation, the
 * current page index and an optional error. builder() starts from INIT, UNKNOWN validation,
 * Reservation.NONE and page 0, leaving the nullable error unset, so it is null. Changed states are
 * made by copying through toBuilder().
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

@AutoValue
public abstract class ReservationFlowState {

    public static ReservationFlowState.Builder builder() {
        return new AutoValue_ReservationFlowState.Builder()
                .setLoadState(LoadState.INIT)
                .setValidationState(ValidationState.UNKNOWN)
                .setReservation(Reservation.NONE)
                .setCurrentPage(0);
    }

    /**
     * True once the reservation load has succeeded; the presenter uses it to trigger navigation.
     */
    public boolean isSuccess() {
        return getLoadState() == LoadState.SUCCESS;
    }

    /**
     * Only VALID counts, so the starting UNKNOWN value is not valid.
     */
    public boolean isFormValid() {
        return getValidationState() == ValidationState.VALID;
    }

    public abstract LoadState getLoadState();

    public abstract ValidationState getValidationState();

    public abstract Reservation getReservation();

    public abstract int getCurrentPage();

    @Nullable
    public abstract Throwable getError();

    public abstract Builder toBuilder();


    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder setLoadState(LoadState loadState);

        public abstract Builder setValidationState(ValidationState state);

        public abstract Builder setError(Throwable error);

        public abstract Builder setReservation(Reservation reservation);

        public abstract Builder setCurrentPage(int currentPage);

        public abstract ReservationFlowState build();
    }
}
