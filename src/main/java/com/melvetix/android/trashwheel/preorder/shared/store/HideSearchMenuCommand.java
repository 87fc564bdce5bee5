/*
 * Reduces state by setting only the search model's visible flag to false, keeping its products,
 * query and load state as they were.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;

/**
 * Hide Search Menu
 */
public class HideSearchMenuCommand extends SingleActionCommand<DispensaryState> {

    public HideSearchMenuCommand() {
    }

    @Override
    public DispensaryState newState(DispensaryState oldState) {
        DispensaryState.Builder builder = oldState.toBuilder();
        builder.dispensaryMenuSearchModelBuilder()
                .setVisible(false);
        return builder.build();
    }
}
