/*
 * Static factory methods, one per row gesture, that wrap a review in the matching
 * DispensaryReviewEvent type. The three vote and flag methods differ only in the
 * DispensaryReviewAction they attach.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;

public abstract class DispensaryReviewEventFactory {
    public static DispensaryReviewEvent.ActionEvent newUpVoteEvent(DispensaryReview review) {
        return new DispensaryReviewEvent.ActionEvent(review, DispensaryReviewAction.UP_VOTE);
    }

    public static DispensaryReviewEvent.ActionEvent newDownVoteEvent(DispensaryReview review) {
        return new DispensaryReviewEvent.ActionEvent(review, DispensaryReviewAction.DOWN_VOTE);
    }

    public static DispensaryReviewEvent.ActionEvent newFlagEvent(DispensaryReview review) {
        return new DispensaryReviewEvent.ActionEvent(review, DispensaryReviewAction.FLAG);
    }

    /**
     * Only the user name is carried, read directly from the review. DispensaryReviewVM's
     * blank-name substitution does not apply here.
     */
    public static DispensaryReviewEvent.ViewUserProfileEvent newViewUserProfileEvent(DispensaryReview review) {
        return new DispensaryReviewEvent.ViewUserProfileEvent(review.getUserName());
    }

    public static DispensaryReviewEvent.ItemClickEvent newItemClickEvent(DispensaryReview review) {
        return new DispensaryReviewEvent.ItemClickEvent(review);
    }
}
