/*
 * Pairs a PagingContext with a list of strain reviews and serves both through ProfileReviewsList.
 * The reviews are typed as UserProfileStrainReviewResponse, so their vote calls reach each
 * review's logRating.
 */
package com.melvetix.android.api.response.profile;

import com.melvetix.android.api.response.common.PagingContext;
import com.melvetix.android.api.response.common.ProfileReviewsList;

import java.io.Serializable;
import java.util.List;

public class UserProfileStrainReviewsListResponse implements ProfileReviewsList, Serializable {

    private PagingContext pagingContext;
    /**
     * getReviews shares this list by reference, and it is null until setReviews runs.
     */
    private List<UserProfileStrainReviewResponse> reviews;

    @Override
    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    @Override
    public List<UserProfileStrainReviewResponse> getReviews() {
        return reviews;
    }

    public void setReviews(List<UserProfileStrainReviewResponse> reviews) {
        this.reviews = reviews;
    }
}
