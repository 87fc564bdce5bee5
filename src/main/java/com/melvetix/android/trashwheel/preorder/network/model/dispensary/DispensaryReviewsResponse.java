/*
 * Response wrapping a list of dispensary reviews.
 */
package com.melvetix.android.trashwheel.preorder.network.model.dispensary;

import java.util.List;

public class DispensaryReviewsResponse {
    public List<DispensaryReviewNao> reviews;
}
