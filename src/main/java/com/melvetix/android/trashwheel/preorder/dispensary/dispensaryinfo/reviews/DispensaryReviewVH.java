/*
 * A list-row view holder that displays one DispensaryReviewVM and reports user gestures on that
 * row. FACTORY ties the view model class, this constructor and the row layout together for
 * MappingAdapter. The annotated view fields are filled by DispensaryReviewVH_ViewBinding. bind
 * then copies the view model's text, ratings and vote state into those views and installs click
 * listeners. Each listener publishes an event built by DispensaryReviewEventFactory onto the
 * shared PublishSubject.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import static com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewEventFactory.newDownVoteEvent;
import static com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewEventFactory.newFlagEvent;
import static com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewEventFactory.newItemClickEvent;
import static com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewEventFactory.newUpVoteEvent;
import static com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewEventFactory.newViewUserProfileEvent;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.melvetix.android.R;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.ui.TextViewHelper;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;

import rx.subjects.PublishSubject;

public class DispensaryReviewVH extends MappingAdapter.MappingViewHolder<DispensaryReviewVM> {

    /**
     * The constructor is private, so rows are only created through this factory's method
     * reference.
     */
    public static final MappingAdapter.SimpleFactory<DispensaryReviewVM, DispensaryReviewVH> FACTORY = new MappingAdapter.SimpleFactory<>(DispensaryReviewVM.class, DispensaryReviewVH::new, R.layout.tw_dispensary_review_item);

    @BindView(R.id.reviews_list_item_days) TextView dateTimeLabel;
    @BindView(R.id.reviews_list_item_avatar) ImageView avatarImage;
    @BindView(R.id.reviews_list_item_username) LoaderTextView userNameLabel;
    @BindView(R.id.tw_dispensary_review_rating) RatingBar ratingBar;
    @BindView(R.id.reviews_list_item_comments) TextView commentLabel;
    @BindView(R.id.tw_dispensary_ratingbar_quality) RatingBar qualityRatingBar;
    @BindView(R.id.tw_dispensary_ratingbar_service) RatingBar serviceRatingBar;
    @BindView(R.id.tw_dispensary_ratingbar_atmosphere) RatingBar atmosphereRatingBar;
    @BindView(R.id.review_detail_votes) ViewGroup voteControlsLayout;
    @BindView(R.id.review_detail_upVote) Button upVoteButton;
    @BindView(R.id.review_detail_downVote) Button downVoteButton;
    @BindView(R.id.tw_dispensary_review_flag) Button flagReviewButton;

    private DispensaryReviewVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(DispensaryReviewVM vm, PublishSubject<Object> eventBus) {
        // The avatar is loaded through the Thumbor model builder and shows a placeholder until it
        // arrives. CenterCrop runs before CircleCrop, so the image first fills a square and is
        // then clipped to a circle.
        GlideApp.with(itemView.getContext())
            .load(ThumborModelBuilder.build(vm.getAvatarUrl()))
            .placeholder(R.drawable.ic_placeholder_circle_icon_generic)
            .transforms(new CenterCrop(), new CircleCrop())
            .into(avatarImage);
        dateTimeLabel.setText(vm.getDateTimeText());
        userNameLabel.setText(vm.getUserName());
        ratingBar.setRating(vm.getRatingValue());
        commentLabel.setText(vm.getReviewText());
        qualityRatingBar.setRating(vm.getQualityRatingValue());
        serviceRatingBar.setRating(vm.getServiceRatingValue());
        atmosphereRatingBar.setRating(vm.getAtmosphereRatingValue());
        // These are colour state lists, so the drawable tint follows the selected and enabled
        // states set further down.
        TextViewHelper.tintDrawablesRelative(upVoteButton, itemView.getResources().getColorStateList(R.color.tw_dispensary_review_vote_button_drawable_good));
        TextViewHelper.tintDrawablesRelative(downVoteButton, itemView.getResources().getColorStateList(R.color.tw_dispensary_review_vote_button_drawable_bad));
        upVoteButton.setText(vm.getUpVoteCountText());
        downVoteButton.setText(vm.getDownVoteCountText());
        // The plain label is set on every bind. Because holders are recycled, this clears any
        // underline left over from a review bound earlier.
        flagReviewButton.setText(vm.getFlagButtonText());
        if (!vm.hasFlagged()) {
            // The underline covers the whole label and is only added while the review has not been
            // flagged.
            SpannableString editedFlagReview = new SpannableString(flagReviewButton.getText());
            editedFlagReview.setSpan(new UnderlineSpan(), 0, editedFlagReview.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            flagReviewButton.setText(editedFlagReview);
        }
        // A recorded vote both highlights and disables its button. For example, hasUpVoted true
        // makes up-vote selected and disabled, while down-vote stays enabled if no down-vote was
        // recorded.
        upVoteButton.setSelected(vm.hasUpVoted());
        upVoteButton.setEnabled(vm.isUpVoteButtonEnabled());
        downVoteButton.setSelected(vm.hasDownVoted());
        downVoteButton.setEnabled(vm.isDownVoteButtonEnabled());
        flagReviewButton.setEnabled(vm.isFlagButtonEnabled());

        // Each bind replaces the listeners below, so a recycled row emits events for the review it
        // currently shows.
        final DispensaryReview review = vm.getReview();

        itemView.setOnClickListener(__ -> eventBus.onNext(newItemClickEvent(review)));
        upVoteButton.setOnClickListener(__ -> eventBus.onNext(newUpVoteEvent(review)));
        downVoteButton.setOnClickListener(__ -> eventBus.onNext(newDownVoteEvent(review)));
        flagReviewButton.setOnClickListener(__ -> eventBus.onNext(newFlagEvent(review)));
        // The name label and the avatar send the same profile event.
        userNameLabel.setOnClickListener(__ -> eventBus.onNext(newViewUserProfileEvent(review)));
        avatarImage.setOnClickListener(__ -> eventBus.onNext(newViewUserProfileEvent(review)));
    }
}
