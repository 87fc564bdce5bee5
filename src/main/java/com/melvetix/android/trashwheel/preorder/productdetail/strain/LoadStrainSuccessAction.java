/*
 * Grox action that puts loaded strain details into the product detail part of DispensaryState.
 */
package com.melvetix.android.trashwheel.preorder.productdetail.strain;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryState;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainDetails;

public class LoadStrainSuccessAction implements Action<DispensaryState> {

    private final StrainDetails strainDetails;

    public LoadStrainSuccessAction(StrainDetails strainDetails) {
        this.strainDetails = strainDetails;
    }

    @Override public DispensaryState newState(DispensaryState oldState) {
        // The builder is seeded with oldState, so the returned state differs from it only in the
        // strain details.
        DispensaryState.Builder stateBuilder = oldState.toBuilder();
        stateBuilder.productDetailModelBuilder().setStrainDetails(strainDetails);
        return stateBuilder.build();
    }
}
