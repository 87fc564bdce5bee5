/*
 * Grox command that records the add-to-bag load state in MyBagState as a single state change.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

class SetAddToBagStateActionCommand extends SingleActionCommand<MyBagState> {
    private LoadState state;

    public SetAddToBagStateActionCommand(LoadState state) {
        this.state = state;
    }

    /**
     * Copies the old state through its builder and changes only addToBagState, so every other bag
     * field carries over unchanged.
     */
    @Override
    public MyBagState newState(MyBagState oldState) {
        return oldState.toBuilder().setAddToBagState(state).build();
    }
}
