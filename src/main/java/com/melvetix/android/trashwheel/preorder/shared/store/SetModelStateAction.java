/*
 * Reducer action that copies DispensaryState through its builder and replaces only the top-level
 * load state with the LoadState given at construction.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

public class SetModelStateAction implements Action<DispensaryState> {
    private final LoadState loadState;

    public SetModelStateAction(LoadState loadState) {
        this.loadState = loadState;
    }

    @Override
    public DispensaryState newState(DispensaryState state) {
        return state.toBuilder()
                .setLoadState(loadState)
                .build();
    }
}
