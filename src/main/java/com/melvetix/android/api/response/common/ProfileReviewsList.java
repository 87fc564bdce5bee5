/*
 * Pairs a paging context with a page of reviews of any ReviewResponse subtype.
 */
package com.melvetix.android.api.response.common;

import java.util.List;

public interface ProfileReviewsList
{
    PagingContext getPagingContext();

    List<? extends ReviewResponse> getReviews();
}
