/*
 * Grox command that replaces only the current page index of ReservationFlowState and leaves every
 * other field as it was.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;

public class SetCurrentPageIndexCommand extends SingleActionCommand<ReservationFlowState> {

    /**
     * Stored as given; no bounds are applied here.
     */
    private final int index;

    public SetCurrentPageIndexCommand(int index) {
        this.index = index;
    }

    @Override
    public ReservationFlowState newState(ReservationFlowState state) {
        return state.toBuilder()
                .setCurrentPage(index)
                .build();
    }
}
