/*
 * Store for NearbyPickupState that starts from the builder defaults (INIT, no dispensaries, no
 * error) and passes dispatched actions through a DebugMiddleware.
 */
package com.melvetix.android.trashwheel.preorder.reservation.nearby;

import com.melvetix.android.trashwheel.common.RxStore;
import com.melvetix.android.trashwheel.preorder.shared.store.DebugMiddleware;

public class NearbyPickupStore extends RxStore<NearbyPickupState> {

    public NearbyPickupStore() {
        super(NearbyPickupState.builder().build(), new DebugMiddleware<>());
    }
}
