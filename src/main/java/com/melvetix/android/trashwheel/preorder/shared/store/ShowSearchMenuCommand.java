/*
 * Single-action command that opens the search menu in a fresh state: visible, load state INIT and
 * no products.
 */
package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

import java.util.Collections;

public class ShowSearchMenuCommand extends SingleActionCommand<DispensaryState> {

    @Override
    public DispensaryState newState(DispensaryState state) {
        final DispensaryState.Builder builder = state.toBuilder();
        // Only products, state and visibility are set here. The query and error are left as the
        // builder carries them over from the previous search.
        builder.dispensaryMenuSearchModelBuilder()
                .setProducts(Collections.<Product>emptyList())
                .setState(LoadState.INIT)
                .setVisible(true);

        return builder.build();
    }
}
