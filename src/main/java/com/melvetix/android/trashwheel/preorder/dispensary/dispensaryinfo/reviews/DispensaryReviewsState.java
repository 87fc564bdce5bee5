/*
 * Immutable AutoValue snapshot of the reviews screen: the loaded reviews, separate load states for
 * fetching reviews and for voting, and the take/skip paging values. Actions derive each new
 * snapshot through toBuilder() instead of changing an existing one.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.google.auto.value.AutoValue;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.preorder.shared.model.LoadState;

import java.util.List;

@AutoValue
public abstract class DispensaryReviewsState {

    /**
     * Every state built from here starts with no reviews, both load states INIT, a page size of 10
     * and offset 0, so build() has every property it needs.
     */
    public static Builder builder() {
        return new AutoValue_DispensaryReviewsState.Builder()
                .setReviewsLoadState(LoadState.INIT)
                .setVoteLoadState(LoadState.INIT)
                .setTake(10)
                .setSkip(0)
                .setReviews(ImmutableList.empty());
    }

    public abstract ImmutableList<DispensaryReview> getReviews();

    public abstract LoadState getReviewsLoadState();

    public abstract LoadState getVoteLoadState();

    public abstract int getTake();

    public abstract int getSkip();

    public abstract Builder toBuilder();

    @AutoValue.Builder
    public static abstract class Builder {

        abstract ImmutableList.Builder<DispensaryReview> reviewsBuilder();

        public abstract DispensaryReviewsState build();

        public abstract Builder setReviews(ImmutableList<DispensaryReview> reviews);

        /**
         * Wraps a plain List in ImmutableList so callers need not build one.
         */
        public Builder setReviews(List<DispensaryReview> reviews) {
            return setReviews(new ImmutableList<>(reviews));
        }

        /**
         * Adds to the list the builder already holds through the property builder, so repeated
         * calls accumulate reviews instead of replacing them.
         */
        public Builder addReviews(List<DispensaryReview> reviews) {
            reviewsBuilder().addAll(reviews);
            return this;
        }

        public abstract Builder setReviewsLoadState(LoadState reviewsLoadState);

        public abstract Builder setVoteLoadState(LoadState voteLoadState);

        public abstract Builder setTake(int take);

        public abstract Builder setSkip(int skip);
    }
}
