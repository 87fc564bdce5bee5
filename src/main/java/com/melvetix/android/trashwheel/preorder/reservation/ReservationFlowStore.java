/*
 * Holds the reservation flow's state, starting from the builder defaults, with a debug middleware
 * installed.
 */
package com.melvetix.android.trashwheel.preorder.reservation;

import com.melvetix.android.trashwheel.common.RxStore;
import com.melvetix.android.trashwheel.preorder.shared.store.DebugMiddleware;

public class ReservationFlowStore extends RxStore<ReservationFlowState> {
    public ReservationFlowStore() {
        super(ReservationFlowState.builder()
                      .build(),
              new DebugMiddleware<>());
    }
}
