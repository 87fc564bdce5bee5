/*
 * Store action that replaces the dispensary list held in a NearbyPickupState.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;

public class UpdateNearbyAction implements Action<NearbyPickupState> {

    private ImmutableList<Dispensary> nearbyDispensaries;

    public UpdateNearbyAction(ImmutableList<Dispensary> dispensaries) {
        this.nearbyDispensaries = dispensaries;
    }

    @Override
    public NearbyPickupState newState(NearbyPickupState oldState) {
        return oldState.toBuilder()
                .setNearbyPickupDispensaries(nearbyDispensaries)
                .build();
    }
}
