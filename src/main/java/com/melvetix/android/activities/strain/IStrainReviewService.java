/*
 * Contract for posting a strain review response together with an Integer menu item identifier.
 */
package com.melvetix.android.activities.strain;

import com.melvetix.android.api.response.common.ReviewResponse;

/**
 * Coordinates review posting
 */
public interface IStrainReviewService {
    void postStrainReview(final ReviewResponse response, final Integer menuItemId);
}
