/*
 * Immutable record of one vote on a review: the ids of the vote, the user and the review, the
 * creation and modification times, and whether it is an up vote. The builder setters are named
 * after the properties without the get prefix, so id(...) fills getId().
 */
package com.melvetix.android.trashwheel.preorder.shared.model;

import com.google.auto.value.AutoValue;

import org.joda.time.DateTime;

@AutoValue
public abstract class VoteResult {
    public abstract Long getId();
    public abstract Long getUserId();
    public abstract Long getReviewId();
    public abstract DateTime getCreated();
    public abstract DateTime getLastModified();
    public abstract Boolean getIsUpVote();

    public static Builder builder() {
        return new AutoValue_VoteResult.Builder();
    }

    /**
     * Setter names match the property names: getIsUpVote maps to the property isUpVote, so the
     * setter is isUpVote(...).
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(Long id);
        public abstract Builder userId(Long userId);
        public abstract Builder reviewId(Long reviewId);
        public abstract Builder created(DateTime created);
        public abstract Builder lastModified(DateTime lastModified);
        public abstract Builder isUpVote(Boolean isUpVote);
        public abstract VoteResult build();
    }
}
