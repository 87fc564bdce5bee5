/*
 * Reduces state so the menu search model holds no products, an empty query and SUCCESS as its load
 * state, leaving the rest of DispensaryState as it was.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import java.util.Collections;

/**
 * Clears Menu Search Results
 */
public class ClearSearchMenuResults extends SingleActionCommand<DispensaryState> {

    public ClearSearchMenuResults() {
    }

    @Override
    public DispensaryState newState(DispensaryState oldState) {
        DispensaryState.Builder builder = oldState.toBuilder();
        // The nested search builder is reached through the outer builder, and build() on the outer
        // builder produces the new state.
        builder.dispensaryMenuSearchModelBuilder()
                .setProducts(Collections.emptyList())
                .setState(LoadState.SUCCESS)
                .setQuery("");
        return builder.build();
    }
}
