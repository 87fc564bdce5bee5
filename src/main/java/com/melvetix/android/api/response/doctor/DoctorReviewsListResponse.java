/*
 * Carries one page of doctor reviews as a serializable bean: the review list and the PagingContext
 * for that page, each stored and returned as the same reference it was given.
 */
package com.melvetix.android.api.response.doctor;

import com.melvetix.android.api.response.common.PagingContext;

import java.io.Serializable;
import java.util.List;

public class DoctorReviewsListResponse implements Serializable {
    private List<DoctorReviewResponse> reviews;
    private PagingContext pagingContext;

    public PagingContext getPagingContext() {
        return pagingContext;
    }

    public void setPagingContext(PagingContext pagingContext) {
        this.pagingContext = pagingContext;
    }

    public List<DoctorReviewResponse> getReviews() {
        return reviews;
    }

    public void setReviews(List<DoctorReviewResponse> reviews) {
        this.reviews = reviews;
    }
}
