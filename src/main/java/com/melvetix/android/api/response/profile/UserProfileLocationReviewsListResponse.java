/*
 * Pairs a PagingContext with a list of location reviews and serves both through
 * ProfileReviewsList, returning the reviews typed as UserProfileLocationReviewResponse.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.common.PagingContext;
import com.melvetix.android.api.response.common.ProfileReviewsList;

import java.io.Serializable;
import java.util.List;

public class UserProfileLocationReviewsListResponse implements ProfileReviewsList, Serializable {

    private PagingContext pagingContext;
    /**
     * Null until setReviews runs; getReviews hands out this same list, so changes made to it show
     * up here.
     */
    private List<UserProfileLocationReviewResponse> reviews;

    @Override
    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    @Override
    public List<UserProfileLocationReviewResponse> getReviews() {
        return reviews;
    }

    public void setReviews(List<UserProfileLocationReviewResponse> reviews) {
        this.reviews = reviews;
    }
}
