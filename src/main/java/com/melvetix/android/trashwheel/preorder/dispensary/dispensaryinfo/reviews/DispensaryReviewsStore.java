/*
 * Store for the reviews screen, built from the default DispensaryReviewsState with a
 * DebugMiddleware passed to RxStore.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.melvetix.android.trashwheel.common.RxStore;
import com.melvetix.android.trashwheel.preorder.shared.store.DebugMiddleware;

public class DispensaryReviewsStore extends RxStore<DispensaryReviewsState> {

    public DispensaryReviewsStore() {
        super(DispensaryReviewsState.builder().build(),
                new DebugMiddleware<>());
    }
}
