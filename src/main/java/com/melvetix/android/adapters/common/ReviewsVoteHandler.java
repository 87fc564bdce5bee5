/*
 * Implemented by a hosting Context to send votes on location reviews and to flag reviews, with a
 * Callback that receives errors.
 */
package com.melvetix.android.adapters.common;

import com.melvetix.android.api.response.location.LocationReviewResponse;

public interface ReviewsVoteHandler {
    public interface Callback {
        void onVoteError(Throwable throwable);
    }

    void voteForReview(LocationReviewResponse review, int upOrDown);
    void flagReview(long reviewId, Callback callback);
}
