/*
 * The three actions a user can take on a review: up-vote, down-vote or flag.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

public enum DispensaryReviewAction {
    UP_VOTE,
    DOWN_VOTE,
    FLAG;
}
