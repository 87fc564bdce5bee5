/*
 * A Grox action that merges one fetched page of reviews, together with the paging values used to
 * fetch it, into the current reviews state and returns the new state.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.groupon.grox.Action;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;

import java.util.List;

public class AppendDispensaryReviewsAction implements Action<DispensaryReviewsState> {
    private final List<DispensaryReview> reviews;
    private final int take;
    private final int skip;

    public AppendDispensaryReviewsAction(List<DispensaryReview> reviews, int take, int skip) {
        this.reviews = reviews;
        this.take = take;
        this.skip = skip;
    }

    @Override
    public DispensaryReviewsState newState(DispensaryReviewsState state) {
        // toBuilder copies the current state, so both load states pass through unchanged. The page
        // goes to addReviews, while take and skip are overwritten with this page's values rather
        // than added to the old ones.
        return state.toBuilder()
            .addReviews(reviews)
            .setTake(take)
            .setSkip(skip)
            .build();
    }
}
