/*
 * Grox command that empties the bag after a reservation completes, while keeping that reservation
 * in the bag state.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;

public class ResetMyBagWithReservationCommand extends SingleActionCommand<MyBagState> {

    private Reservation reservation;

    public ResetMyBagWithReservationCommand(Reservation reservation) {
        this.reservation = reservation;
    }

    /**
     * Returns a copy with id -1, bag load state back to INIT, no dispensary and no items.
     * productQuantityMap, userInfo, addToBagState and bagError carry over unchanged. The
     * reservation must not be null, because setCompletedReservation throws on null.
     */
    @Override
    public MyBagState newState(MyBagState myBagState) {
        return myBagState.toBuilder()
                .setId(-1L)
                .setBagState(LoadState.INIT)
                .setDispensary(Dispensary.NONE)
                .setItems(ImmutableList.empty())
                .setCompletedReservation(reservation)
                .build();
    }
}
