/*
 * Renders review rows for a list: each row shows an avatar, a name, a relative date, an optional
 * star image and pending badge, the comment text, and up/down vote buttons. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag, and onBindViewHolder fills that
 * holder from the review at the given position. Votes are sent through the hosting Context, which
 * must implement IStrainReviewService or ReviewsVoteHandler. Each vote is then applied to the
 * review object itself, so updateVoteButtonUI can refresh the buttons without reloading the list.
 */
package com.melvetix.android.adapters.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melvetix.android.R;
import com.melvetix.android.activities.strain.IStrainReviewService;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.location.LocationReviewResponse;
import com.melvetix.android.api.response.profile.Moderatable;
import com.melvetix.android.api.response.profile.UserProfileStrainInfoReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainReviewResponse;
import com.melvetix.android.components.StrainDrawable;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;

import java.text.NumberFormat;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ReviewsAdapter extends ReviewsListAdapter<ReviewResponse> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The click lambdas read this field when a tap happens, so a change made through
     * setReviewsAvatarCallback reaches rows that are already bound, and setting it to null turns
     * their clicks into no-ops.
     */
    private ReviewsAvatarCallback mReviewsAvatarCallback;
    private final boolean mShowDetails;

    /**
     * Caches the row's child views so that rebinding a recycled row skips findViewById; rating and
     * pending may be missing from the layout, and are null in that case.
     */
    public static class ViewHolder {
        final View view;
        final ImageView avatar;
        final TextView username;
        final TextView days;
        @Nullable final ImageView rating;
        @Nullable final TextView pending;
        final TextView comments;
        final Button upVoteButton;
        final Button downVoteButton;
        final LinearLayout reviewVoteSection;

        public ViewHolder(View view) {
            this.view        = view;

            reviewVoteSection = (LinearLayout) view.findViewById(R.id.review_detail_votes);
            upVoteButton     = (Button)   view.findViewById(R.id.review_detail_upVote);
            downVoteButton   = (Button)   view.findViewById(R.id.review_detail_downVote);
            avatar           = (ImageView) view.findViewById(R.id.reviews_list_item_avatar);
            username         = (TextView)  view.findViewById(R.id.reviews_list_item_username);
            days             = (TextView)  view.findViewById(R.id.reviews_list_item_days);
            rating           = (ImageView) view.findViewById(R.id.reviews_list_item_rating);
            pending          = (TextView)  view.findViewById(R.id.reviews_list_item_pending);
            comments         = (TextView)  view.findViewById(R.id.reviews_list_item_comments);
        }
    }

    public ReviewsAdapter(Context context, List<ReviewResponse> reviews, ReviewsAvatarCallback reviewsAvatarCallback) {
        // Comments are shown by default when this constructor is used.
        this(context, reviews, reviewsAvatarCallback, true);
    }

    public ReviewsAdapter(Context context, List<ReviewResponse> reviews, ReviewsAvatarCallback reviewsAvatarCallback, boolean showDetails) {
        // Resource id 0 is passed because getView inflates list_item_review itself and never uses
        // ArrayAdapter's default row view.
        super(context, 0, reviews);
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mReviewsAvatarCallback = reviewsAvatarCallback;
        mShowDetails = showDetails;
    }

    public void setReviewsAvatarCallback(ReviewsAvatarCallback reviewsAvatarCallback) {
        mReviewsAvatarCallback = reviewsAvatarCallback;
    }

    @Override
    public @NonNull View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        // Only new rows are inflated; a recycled convertView already carries its ViewHolder in its
        // tag, so both cases go through the same bind.
        if (convertView == null) {
            ViewHolder viewHolder = onCreateViewHolder(parent);
            viewHolder.view.setTag(viewHolder);
            convertView = viewHolder.view;
        }

        onBindViewHolder((ViewHolder) convertView.getTag(), position);

        return convertView;
    }

    protected @NonNull ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.list_item_review, parent, false);
        return new ViewHolder(view);
    }

    protected void onBindViewHolder(ViewHolder holder, final int position) {
        final ReviewResponse review = getItem(position);

        // Listeners are attached only when a callback exists at bind time, and the inner check
        // covers a callback cleared later. The lambda captures the position, so the callback
        // receives the row index rather than the review.
        if (mReviewsAvatarCallback != null) {
            holder.avatar.setOnClickListener(v -> { if (mReviewsAvatarCallback != null) mReviewsAvatarCallback.onAvatarClick(position); });
            holder.username.setOnClickListener(v -> { if (mReviewsAvatarCallback != null) mReviewsAvatarCallback.onAvatarClick(position); });
        }

        // strain reviews show a drawable built from the reviewed strain as their avatar
        if (review instanceof UserProfileStrainReviewResponse) {
            UserProfileStrainReviewResponse strainReview = (UserProfileStrainReviewResponse) review;
            UserProfileStrainInfoReviewResponse strain = strainReview.getStrain();
            StrainDrawable strainDrawable = StrainDrawable.builder(getContext()).build(strain);
            // Clearing cancels any Glide load still aimed at this recycled ImageView, which could
            // otherwise finish later and replace the strain drawable.
            GlideApp.with(getContext()).clear(holder.avatar);
            holder.avatar.setImageDrawable(strainDrawable);
        } else {
            // otherwise it's a user's icon
            GlideApp.with(getContext())
                    .load(ThumborModelBuilder.build(review.getAvatar()))
                    .placeholder(R.drawable.ic_placeholder_circle_icon_generic)
                    .transforms(new CenterCrop(), new CircleCrop())
                    .into(holder.avatar);
        }

        // A null or empty username falls back to the anonymous string.
        holder.username.setText(TextUtils.isEmpty(review.getUsername()) ? mContext.getString(R.string.anonymous) : review.getUsername());
        // The date is shown relative to now at day resolution, so the text counts whole days
        // rather than hours or minutes.
        holder.days.setText(DateUtils.getRelativeTimeSpanString(review.getDate().getTime(),
                new Date().getTime(),
                DateUtils.DAY_IN_MILLIS));

        // getPending returns a Boolean that can be null, so it is checked before unboxing. Null or
        // false hides the badge, and so does a review that is not Moderatable.
        if (holder.pending != null) {
            holder.pending.setVisibility(review instanceof Moderatable &&
                                                  ((Moderatable) review).getPending() != null &&
                                                  ((Moderatable) review).getPending() ? View.VISIBLE : View.GONE);
        }

        if (holder.rating != null) {
            GlideApp.with(getContext())
                   .load(ThumborModelBuilder.build(review.getStarImage()))
                   .override(getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_small_width),
                             getContext().getResources().getDimensionPixelSize(R.dimen.rating_bar_small_height))
                   .into(holder.rating);
        }
        // The vote section is hidden for reviews without vote counts, but the button state below
        // is still set.
        holder.reviewVoteSection.setVisibility(review.getSupportsVoteCounts() ? View.VISIBLE : View.GONE);
        updateVoteButtonUI(holder, review);

        holder.comments.setVisibility(mShowDetails ? View.VISIBLE : View.GONE);
        // Null or empty comments become an empty string; otherwise the surrounding whitespace is
        // trimmed.
        holder.comments.setText(TextUtils.isEmpty(review.getComments()) ? "" : review.getComments().trim());

        // The Context decides where the vote goes, and IStrainReviewService wins if the Context
        // implements both interfaces. With neither, the click logs and returns, leaving the review
        // and the buttons untouched. -1 marks a down vote.
        holder.downVoteButton.setOnClickListener((View v)-> {
            if (mContext instanceof IStrainReviewService) {
                ((IStrainReviewService)mContext).postStrainReview(review, -1);
            }
            else if (mContext instanceof ReviewsVoteHandler) {
                ((ReviewsVoteHandler)mContext).voteForReview((LocationReviewResponse) review, -1);
            } else {
                Timber.e("User pressed up/down vote on review that does not support Vote Counts");
                return;
            }


            // The vote is applied to the local review right after it is handed off, so the row
            // updates at once; reviews without vote counts only get their selected and enabled
            // state refreshed.
            if (review.getSupportsVoteCounts()) {
                review.downVote();
            }
            updateVoteButtonUI(holder, review);
        });
        // Uses the same routing as the down vote, with 1 for an up vote.
        holder.upVoteButton.setOnClickListener((View v)-> {

            if (mContext instanceof IStrainReviewService) {
                ((IStrainReviewService)mContext).postStrainReview(review, 1);
            }
            else if (mContext instanceof ReviewsVoteHandler) {
                ((ReviewsVoteHandler)mContext).voteForReview((LocationReviewResponse) review, 1);
            } else {
                Timber.e("User pressed up/down vote on review that does not support Vote Counts");
                return;
            }

            if (review.getSupportsVoteCounts()) {
                review.upVote();
            }
            updateVoteButtonUI(holder, review);
        });
    }

    /**
     * Counts are written only when the review supports them, formatted with the locale's integer
     * grouping, so 1234 shows as 1,234 in an English locale. The chosen button is both selected
     * and disabled: with hasUpVoted true, the up button cannot be pressed again while the down
     * button stays enabled.
     */
    private void updateVoteButtonUI(ViewHolder holder, ReviewResponse review) {
        if (review.getSupportsVoteCounts()) {
            holder.upVoteButton.setText(NumberFormat.getIntegerInstance().format(review.getUpVotes()));
            holder.downVoteButton.setText(NumberFormat.getIntegerInstance().format(review.getDownVotes()));
        }

        holder.upVoteButton.setSelected(review.hasUpVoted());
        holder.downVoteButton.setSelected(review.hasDownVoted());
        holder.downVoteButton.setEnabled(!review.hasDownVoted());
        holder.upVoteButton.setEnabled(!review.hasUpVoted());
    }
}
