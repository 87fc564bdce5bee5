/*
 * A flow-store command that replaces only the validation state and copies every other field of
 * ReservationFlowState. The presenter dispatches it with VALID or INVALID from the view's
 * validation events.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowState;
import com.melvetix.android.trashwheel.preorder.reservation.ValidationState;

public class SetReservationInfoValidationState extends SingleActionCommand<ReservationFlowState> {

    private final ValidationState validationState;

    public SetReservationInfoValidationState(ValidationState validationState) {
        this.validationState = validationState;
    }

    @Override
    public ReservationFlowState newState(ReservationFlowState state) {
        return state.toBuilder().setValidationState(validationState).build();
    }
}
