/*
 * Holds a list of StrainReviewResponse items and the PagingContext for them. Unlike the profile
 * review lists, it does not implement ProfileReviewsList.
 */
package com.melvetix.android.api.response.strain;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class StrainReviewsResponse implements Serializable {

    private PagingContext pagingContext;
    /**
     * getReviews returns this list itself. Each item's vote methods need that item's logRating to
     * be set.
     */
    private List<StrainReviewResponse> reviews;

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    public List<StrainReviewResponse> getReviews() {
        return reviews;
    }

    public void setReviews(List<StrainReviewResponse> reviews) {
        this.reviews = reviews;
    }
}
