/*
 * Single-action command that sets only the bag's load state on MyBagState to the value given at
 * construction.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

public class SetBagStateActionCommand extends SingleActionCommand<MyBagState> {

    private LoadState state;

    public SetBagStateActionCommand(LoadState state){
        this.state = state;
    }

    @Override
    public MyBagState newState(MyBagState state) {
        return state.toBuilder()
                .setBagState(this.state)
                .build();
    }
}
