/*
 * Builds the next dispensary state, in which the given unit becomes the product detail's selected
 * unit and the item quantity is reset to 1, so a quantity picked for the previously selected unit
 * does not carry over. Only the product detail part of the state changes.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.unit;

import com.groupon.grox.commands.rxjava1.SingleActionCommand;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;

public class SetSelectedProductUnitCommand extends SingleActionCommand<DispensaryState>{

    private final Unit unit;
    public SetSelectedProductUnitCommand(Unit unit) {
        this.unit = unit;
    }

    @Override
    public DispensaryState newState(DispensaryState dispensaryState) {
        DispensaryState.Builder builder = dispensaryState.toBuilder();

        builder.productDetailModelBuilder()
                .setSelectedUnit(unit)
                .setItemQuantity(1);

        return builder.build();
    }
}
