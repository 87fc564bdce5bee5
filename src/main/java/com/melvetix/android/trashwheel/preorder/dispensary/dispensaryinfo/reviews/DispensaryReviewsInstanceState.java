/*
 * Holds the dispensary slug that the fragment's arguments supply.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

public class DispensaryReviewsInstanceState {
    public String dispensarySlug;
}
