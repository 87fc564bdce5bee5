/*
 * Reducer action that puts the bag's load state into ERROR and stores the throwable on MyBagState.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import timber.log.Timber;

public class SetBagErrorAction implements Action<MyBagState> {
    private final Throwable throwable;

    public SetBagErrorAction(Throwable throwable) {
        this.throwable = throwable;
        // Logging happens when the action is constructed, not when the store applies it.
        Timber.e(throwable);
    }

    @Override
    public MyBagState newState(MyBagState state) {
        return state.toBuilder()
                .setBagState(LoadState.ERROR)
                .setBagError(throwable)
                .build();
    }
}
