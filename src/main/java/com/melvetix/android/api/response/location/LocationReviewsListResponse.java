/*
 * One page of location reviews, together with the PagingContext that describes where that page
 * sits in the full result.
 */
package com.melvetix.android.api.response.location;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class LocationReviewsListResponse implements Serializable {

    private PagingContext pagingContext;
    /**
     * Null until set. getReviews returns this list itself, so edits made through it change this
     * response.
     */
    private List<LocationReviewResponse> reviews;

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    public List<LocationReviewResponse> getReviews() {
        return reviews;
    }

    public void setReviews(List<LocationReviewResponse> reviews) {
        this.reviews = reviews;
    }
}
