/*
 * Command that copies the current state with only the history load state replaced, keeping the
 * lists, the current reservation and the errors as they were.
 */
package com.melvetix.android.trashwheel.preorder.reservation.history;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

public class SetReservationHistoryLoadStateActionCommand extends SingleActionCommand<ReservationHistoryState> {
    private final LoadState newLoadState;

    public SetReservationHistoryLoadStateActionCommand(LoadState newLoadState) {
        this.newLoadState = newLoadState;
    }

    @Override
    public ReservationHistoryState newState(ReservationHistoryState state) {
        return state.toBuilder().setHistoryLoadState(newLoadState).build();
    }
}
