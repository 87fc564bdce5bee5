/*
 * Reducer action that copies a bag snapshot into the store's MyBagState, taking the snapshot's id
 * and items as given.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;

public class UpdateMyBagAction implements Action<MyBagState> {
    private MyBagState bag;

    public UpdateMyBagAction(MyBagState bag) {
        this.bag = bag;
    }

    @Override
    public MyBagState newState(MyBagState state) {
        final MyBagState.Builder builder = state.toBuilder();
        // A snapshot whose dispensary is Dispensary.NONE keeps the dispensary already in state;
        // any other value replaces it.
        Dispensary dispensary = bag.getDispensary() != Dispensary.NONE ? bag.getDispensary() : state.getDispensary();
        return builder.setId(bag.getId())
                .setDispensary(dispensary)
                .setItems(bag.getItems()).build();
    }
}
