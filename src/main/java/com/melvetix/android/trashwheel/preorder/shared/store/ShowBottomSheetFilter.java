/*
 * Single-action command that shows the bottom sheet for a given filter by marking the sheet
 * visible and making that filter the active one.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;

public class ShowBottomSheetFilter extends SingleActionCommand<DispensaryState> {
    private ProductFilter filter;

    // A null filter hides the bottom sheet
    public ShowBottomSheetFilter(ProductFilter filter) {
        this.filter = filter;
    }

    @Override
    public DispensaryState newState(DispensaryState state) {
        final DispensaryState.Builder builder = state.toBuilder();
        builder.bottomSheetFilterModelBuilder()
                .setVisible(filter != null)
                .setActiveFilter(filter);
        return builder.build();
    }
}
