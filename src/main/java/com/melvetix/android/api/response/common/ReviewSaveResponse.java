/*
 * Reports the result of saving a review: a success flag, a message, the saved review's id and
 * whether the review is held back for moderation; the two flags are primitives and read false
 * until set.
 */
package com.melvetix.android.api.response.common;

import java.io.Serializable;

/**
 * The outcome of saving a review; moderate says it waits for moderation.
 */
public class ReviewSaveResponse implements Serializable {
    private boolean success;
    private String message;
    /**
     * Boxed Long, so it stays null when no id was set, and unboxing it to long then throws
     * NullPointerException.
     */
    private Long reviewId;
    private boolean moderate;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getReviewId() {
        return reviewId;
    }

    public void setReviewId(Long reviewId) {
        this.reviewId = reviewId;
    }

    public boolean getModerate() {
        return moderate;
    }

    public void setModerate(boolean moderate) {
        this.moderate = moderate;
    }

}
