/*
 * A view model that wraps one review and turns it into the text, rating values and button states
 * shown by DispensaryReviewVH. Localised strings come from the ResourceProvider singleton. As a
 * MappingModel, it treats two view models as the same item when their review ids match, and as
 * having the same contents when the reviews are equal.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import android.text.format.DateUtils;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;

import org.joda.time.DateTime;

public class DispensaryReviewVM implements MappingAdapter.MappingModel<DispensaryReviewVM> {
    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
    private final DispensaryReview review;

    public DispensaryReviewVM(DispensaryReview review) {
        this.review = review;
    }

    public String getDateTimeText() {
        // Formats the creation time relative to the current moment, in whole days. The text is
        // computed on each call, so it depends on when the row is bound.
        return DateUtils.getRelativeTimeSpanString(review.getCreated().getMillis(), DateTime.now().getMillis(), DateUtils.DAY_IN_MILLIS).toString();
    }

    public String getAvatarUrl() {
        return review.getUserAvatarUrl();
    }

    public String getUserName() {
        // A name that StringUtils judges blank is shown as the localised "anonymous" string.
        // Otherwise the name is returned as is.
        if (StringUtils.isBlank(review.getUserName())) {
            return resourceProvider.getString(R.string.anonymous);
        }

        return review.getUserName();
    }

    public float getRatingValue() {
        return review.getRating();
    }

    public String getReviewText() {
        return review.getText();
    }

    public float getQualityRatingValue() {
        return review.getQualityRating();
    }

    public float getAtmosphereRatingValue() {
        return review.getAtmosphereRating();
    }

    public float getServiceRatingValue() {
        return review.getServiceRating();
    }

    public String getUpVoteCountText() {
        return String.valueOf(review.getUpvoteCount());
    }

    public String getDownVoteCountText() {
        return String.valueOf(review.getDownvoteCount());
    }

    public DispensaryReview getReview() {
        return review;
    }

    public boolean hasUpVoted() {
        return review.getHasUpVoted();
    }

    public boolean hasDownVoted() {
        return review.getHasDownVoted();
    }

    public boolean hasFlagged() {
        return review.getHasFlagged();
    }

    /**
     * Each button is enabled only while its action has not been recorded, so a user cannot repeat
     * an up-vote, down-vote or flag.
     */
    public boolean isUpVoteButtonEnabled() {
        return !hasUpVoted();
    }

    public boolean isDownVoteButtonEnabled() {
        return !hasDownVoted();
    }

    public boolean isFlagButtonEnabled() {
        return !hasFlagged();
    }

    public String getFlagButtonText() {
        // The label switches to the flagged text once the review is flagged. The holder underlines
        // only the unflagged label.
        if (hasFlagged()) {
            return resourceProvider.getString(R.string.review_flagged);
        }

        return resourceProvider.getString(R.string.tw_dispensary_review_flag_review);
    }

    @Override
    public boolean areItemsTheSame(DispensaryReviewVM item) {
        // Matching ids mark the same review even when counts or vote flags differ.
        // areContentsTheSame then decides, through the review's equals, whether the row shows
        // changed data.
        return item.review.getId() == review.getId();
    }

    @Override
    public boolean areContentsTheSame(DispensaryReviewVM item) {
        return item.review.equals(review);
    }
}
