/*
 * Reduces state after a failed dispensary load by setting the overall load state to ERROR and
 * storing the throwable, leaving the dispensary, menus and filters as they were.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

class LoadDispensaryErrorAction implements Action<DispensaryState> {
    private Throwable throwable;

    public LoadDispensaryErrorAction(Throwable throwable) {
        super();
        this.throwable = throwable;
    }

    @Override
    public DispensaryState newState(DispensaryState oldState) {
        return oldState.toBuilder()
                .setLoadState(LoadState.ERROR)
                .setError(throwable)
                .build();
    }
}
