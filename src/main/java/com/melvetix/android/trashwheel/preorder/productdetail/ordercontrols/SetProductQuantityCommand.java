/*
 * Grox command that sets the item quantity in the product detail model to one fixed value.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.ordercontrols;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;

public class SetProductQuantityCommand extends SingleActionCommand<DispensaryState> {

    private final int quantity;

    public SetProductQuantityCommand(int quantity) {
        this.quantity = quantity;
    }

    @Override public DispensaryState newState(DispensaryState oldState) {
        // The new state starts as a copy of the old one through its builder, so only the quantity
        // changes and every other field carries over; the quantity is written as given, with no
        // range check.
        DispensaryState.Builder builder = oldState.toBuilder();
        builder.productDetailModelBuilder().setItemQuantity(quantity);
        return builder.build();
    }
}
