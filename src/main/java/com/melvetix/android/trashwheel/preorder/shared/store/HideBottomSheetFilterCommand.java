/*
 * Reduces state so the bottom sheet filter model is hidden and has no active filter, matching the
 * defaults of BottomSheetFilterModel.builder(); all other state is unchanged.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;

public class HideBottomSheetFilterCommand extends SingleActionCommand<DispensaryState> {

    public HideBottomSheetFilterCommand() {
    }

    @Override
    public DispensaryState newState(DispensaryState oldState) {
        DispensaryState.Builder builder = oldState.toBuilder();
        builder.bottomSheetFilterModelBuilder()
                .setVisible(false)
                .setActiveFilter(null);
        return builder.build();
    }
}
