/*
 * Events that a review row pushes onto its event bus. They cover a vote or flag action, a request
 * to view the author's profile and a tap on the row itself. The constructors are package-private,
 * so instances are made through DispensaryReviewEventFactory.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;

public interface DispensaryReviewEvent {
    class ActionEvent implements DispensaryReviewEvent {
        public final DispensaryReview review;
        public final DispensaryReviewAction action;

        ActionEvent(DispensaryReview review, DispensaryReviewAction action) {

            this.review = review;
            this.action = action;
        }
    }

    class ViewUserProfileEvent implements DispensaryReviewEvent {
        /**
         * This holds the review's raw user name, not the "anonymous" fallback shown on screen, so
         * it can be blank.
         */
        public final String userName;

        ViewUserProfileEvent(String userName) {
            this.userName = userName;
        }
    }

    class ItemClickEvent implements DispensaryReviewEvent {
        public final DispensaryReview review;

        ItemClickEvent(DispensaryReview review) {
            this.review = review;
        }
    }
}
