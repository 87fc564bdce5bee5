/*
 * Displays one location review and sends helpful, not-helpful and flag requests for it to the API.
 * The review is either passed in whole or fetched by id under the location slug, and it is kept in
 * mReview, which populate, the click handlers and the request methods all read. Every vote or flag
 * goes through executeRequest, which stores it in mPendingRequest. performRequest clears that
 * field and sends the request, and onResume or the fetch callback replays it once the user is
 * logged in and the review is present. Vote buttons change locally first and are reset if the
 * request fails.
 */
package com.melvetix.android.fragments.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melvetix.android.R;
import com.melvetix.android.activities.common.FlagReviewDialogFragment;
import com.melvetix.android.api.request.ReviewVoteRequest;
import com.melvetix.android.api.response.location.LocationReviewResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.text.NumberFormat;
import java.util.Date;

import timber.log.Timber;

/**
 * Shows one location review with its category ratings and lets the user vote it helpful or not
 * helpful, or flag it. Votes and flags need a login. A request made while logged out is kept in
 * mPendingRequest and sent on a later resume if the user is authenticated by then, or once the
 * review has loaded if it had not yet.
 */
public class LocationReviewDetailFragment extends LocationSlugFragment {

    /**
     * Argument keys: a review id is used only when no review object was stored under the other
     * key.
     */
    private static final String REVIEW_ID_EXTRA = "extra_review_id";
    private static final String REVIEW_OBJECT_EXTRA = "extra_review_object";

    @BindView(R.id.review_detail_username) TextView mUsernameTextView;
    @BindView(R.id.review_detail_avatar) ImageView mAvatarImageView;
    @BindView(R.id.review_detail_item_days) TextView mReviewDateTextView;
    @BindView(R.id.review_detail_body) TextView mBodyTextView;
    @BindView(R.id.review_detail_overall_rating) ImageView mOverallRatingBar;
    @BindView(R.id.location_review_detail_medication_rating) RatingBar mMedicationRatingBar;
    @BindView(R.id.location_review_detail_service_rating) RatingBar mServiceRatingBar;
    @BindView(R.id.location_review_detail_atmosphere) View mAtmosphereView;
    @BindView(R.id.location_review_detail_atmosphere_rating) RatingBar mAtmosphereRatingBar;
    @BindView(R.id.location_review_detail_registration) View mRegistrationView;
    @BindView(R.id.location_review_detail_registration_rating) RatingBar mRegistrationRatingBar;
    @BindView(R.id.location_review_detail_packaging) View mPackagingView;
    @BindView(R.id.location_review_detail_packaging_rating) RatingBar mPackagingRatingBar;
    @BindView(R.id.review_detail_useful_no) Button mNotHelpfulButton;
    @BindView(R.id.review_detail_useful_yes) Button mHelpfulButton;
    @BindView(R.id.review_detail_header_downVote) Button mDownVoteHeader;
    @BindView(R.id.review_detail_header_upVote) Button mUpVoteHeader;

    /**
     * Null until the review arrives from the arguments or the fetch; click handlers and
     * performPendingActions check it before use.
     */
    private LocationReviewResponse mReview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here rather than in onViewCreated, because onResume and the click handlers call it
        // and both can only run after onCreate.
        mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is how a request queued before a login screen is sent when the user comes back. If
        // they return still logged out, performPendingActions drops the request.
        performPendingActions();
    }

    /** Replays a vote or flag that was queued while the user was logging in. */
    private void performPendingActions() {
        if (!mAuthenticationUtils.isUserAuthenticated()) {
            mPendingRequest = null;
            return;
        }
        // performRequest clears mPendingRequest before sending, so the next resume does not send
        // it again. It needs the review, so until that loads the request stays pending and
        // onGetLocationReviewSuccess sends it.
        if (mPendingRequest != null && mReview != null) {
            performRequest(mPendingRequest);
        }
    }

    /**
     * Passing the full review lets onViewCreated show it at once with no network call.
     */
    public static LocationReviewDetailFragment newInstance(String locationSlug, LocationReviewResponse review) {
        LocationReviewDetailFragment fragment = new LocationReviewDetailFragment();
        Bundle args = new Bundle();
        args.putString("extra_location_slug", locationSlug);
        args.putSerializable(REVIEW_OBJECT_EXTRA, review);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the id is stored, so onViewCreated fetches the review before anything is shown.
     */
    public static LocationReviewDetailFragment newInstance(String locationSlug, long reviewId) {
        LocationReviewDetailFragment fragment = new LocationReviewDetailFragment();
        Bundle args = new Bundle();
        args.putString("extra_location_slug", locationSlug);
        args.putLong(REVIEW_ID_EXTRA, reviewId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_review_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored object takes priority, so a fragment made by the first newInstance never uses
        // an id.
        mReview = getArguments() != null ? (LocationReviewResponse) getArguments().getSerializable(REVIEW_OBJECT_EXTRA) : null;
        if (mReview != null) {
            populate();
        } else {
            // Bundle.getLong returns 0 when the key is absent, so arguments without an id request
            // review 0; -1 is used only when there are no arguments at all.
            long reviewId = getArguments() != null ? getArguments().getLong(REVIEW_ID_EXTRA) : -1;
            fetchReview(reviewId);
        }
    }

    private void fetchReview(long reviewId) {
        // The subscription ends at onDestroyView, so a response arriving later is dropped and
        // populate never runs without the views.
        getApi().getLocationReview(mSlug, reviewId)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetLocationReviewSuccess, this::onGetLocationReviewFail);
    }

    private void onGetLocationReviewSuccess(LocationReviewResponse review) {
        mReview = review;
        populate();
        // Replay is needed only when already resumed, because onResume ran performPendingActions
        // earlier and then skipped the send while mReview was null. If the fragment is not
        // resumed, the next onResume handles it.
        if (isResumed() && mAuthenticationUtils.isUserAuthenticated()) {
            performPendingActions();
        }
    }

    private void onGetLocationReviewFail(Throwable t) {
        Timber.e(t, "getLocationReview fail");
        Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
        // Closing the host activity leaves no empty review screen behind. The activity is finished
        // on every fetch error, including after the retries the transformer adds.
        getActivity().finish();
    }

    private void populate() {
        // The title is left unchanged when the response has no location name.
        if (mReview.getLocationName() != null) {
            getSupportActionBar().setTitle(mReview.getLocationName());
        }
        mUsernameTextView.setText(mReview.getUsername());
        GlideApp.with(getActivity())
                .load(ThumborModelBuilder.build(mReview.getAvatar()))
                .placeholder(R.drawable.ic_placeholder_circle_icon_user)
                .transforms(new CenterCrop(), new CircleCrop())
                .into(mAvatarImageView);

        if (mReview.getDate() != null) {
            // DAY_IN_MILLIS is the smallest unit, so the text counts whole days and never shows
            // hours or minutes.
            mReviewDateTextView.setText(DateUtils.getRelativeTimeSpanString(
                    mReview.getDate().getTime(),
                    new Date().getTime(),
                    DateUtils.DAY_IN_MILLIS));
        }

        // With empty comments the body view keeps whatever text the layout gave it.
        if (!TextUtils.isEmpty(mReview.getComments())) {
            mBodyTextView.setText(mReview.getComments());
        }

        // The overall score is a server-supplied star image, not a RatingBar. It is sized to the
        // small rating-bar dimensions so it lines up with the category bars.
        GlideApp.with(getActivity())
                .load(ThumborModelBuilder.build(mReview.getStarImage()))
                .override(
                        getActivity().getResources().getDimensionPixelSize(R.dimen.rating_bar_small_width),
                        getActivity().getResources().getDimensionPixelSize(R.dimen.rating_bar_small_height))
                .into(mOverallRatingBar);
        // A null medication or service score shows as zero stars; these two rows are always
        // visible.
        mMedicationRatingBar.setRating((mReview.getMeds() != null) ? mReview.getMeds().floatValue() : 0);
        mServiceRatingBar.setRating((mReview.getService() != null) ? mReview.getService().floatValue() : 0);

        // Optional categories are hidden when the score is null or not above zero. A non-null
        // value is still written to the hidden bar, for example 0 on a gone row.
        mAtmosphereView.setVisibility(mReview.getAtmosphere() != null && mReview.getAtmosphere() > 0 ? View.VISIBLE : View.GONE);
        if (mReview.getAtmosphere() != null) {
            mAtmosphereRatingBar.setRating(mReview.getAtmosphere());
        }

        mRegistrationView.setVisibility(mReview.getEaseOfRegistration() != null && mReview.getEaseOfRegistration() > 0 ? View.VISIBLE : View.GONE);
        if (mReview.getEaseOfRegistration() != null) {
            mRegistrationRatingBar.setRating(mReview.getEaseOfRegistration());
        }

        mPackagingView.setVisibility(mReview.getPackagingQuality() != null && mReview.getPackagingQuality() > 0 ? View.VISIBLE : View.GONE);
        if (mReview.getPackagingQuality() != null) {
            mPackagingRatingBar.setRating(mReview.getPackagingQuality());
        }

        updateVoteButtonUI();
    }

    private void updateVoteButtonUI() {
        // Counts are shown only for reviews that support them; otherwise the header buttons keep
        // their existing text.
        if(mReview.getSupportsVoteCounts()) {
            mUpVoteHeader.setText(NumberFormat.getIntegerInstance().format(mReview.getUpVotes()));
            mDownVoteHeader.setText(NumberFormat.getIntegerInstance().format(mReview.getDownVotes()));
        }

        // Each side is selected and disabled when it matches the user's current vote. The other
        // side stays enabled so the user can switch, for example from a down vote to an up vote.
        mNotHelpfulButton.setSelected(mReview.hasDownVoted());
        mDownVoteHeader.setSelected(mReview.hasDownVoted());
        mHelpfulButton.setSelected(mReview.hasUpVoted());
        mUpVoteHeader.setSelected(mReview.hasUpVoted());
        mNotHelpfulButton.setEnabled(!mReview.hasDownVoted());
        mDownVoteHeader.setEnabled(!mReview.hasDownVoted());
        mHelpfulButton.setEnabled(!mReview.hasUpVoted());
        mUpVoteHeader.setEnabled(!mReview.hasUpVoted());
    }

    /**
     * Username and avatar share this handler; a click before the review loads does nothing.
     */
    @OnClick({R.id.review_detail_username, R.id.review_detail_avatar}) public void onGoToProfile() {
        if(mReview!=null) {
            NavigationUtils.goToUserProfile(getActivity(), mReview.getUsername());
        }
    }

    @OnClick({R.id.review_detail_useful_no, R.id.review_detail_header_downVote}) public void onReviewNotHelpful() {
        if(mReview!=null) {
            // Counts are changed locally before the request is sent, so the header updates at
            // once. A failed request does not undo this change.
            if(mReview.getSupportsVoteCounts()) {
                mReview.downVote();
            }
            updateVoteButtonUI();
            // A not-helpful vote is sent with score -1 and a helpful vote with score 1, and
            // performRequest matches these values to select a button.
            voteForReview(-1);
        }
    }
    @OnClick({R.id.review_detail_useful_yes, R.id.review_detail_header_upVote}) public void onReviewHelpful() {
        if(mReview!=null) {
            if(mReview.getSupportsVoteCounts()) {
                mReview.upVote();
            }
            updateVoteButtonUI();
            voteForReview(1);
        }
    }

    @OnClick(R.id.location_review_detail_location_button) public void onLocationDetails() { NavigationUtils.goToLocation(getActivity(), getSlug()); }

    @OnClick(R.id.review_detail_flag_button) public void onFlagReview() {
        FlagReviewDialogFragment dialogFragment = FlagReviewDialogFragment.newInstance(this);
        dialogFragment.show(getFragmentManager(), "FlagReviewDialogFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with RESULT_OK starts the flag request; every other result goes to the
        // superclass.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            flagReview();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void flagReview() {
        // The first argument marks this request as a flag rather than a vote.
        executeRequest(new ReviewVoteRequest(true, -1));
    }
    private void voteForReview(int newVote) {
        executeRequest(new ReviewVoteRequest(false, newVote));
    }

    /**
     * At most one request waits here; a new vote or flag replaces any older pending one.
     */
    public ReviewVoteRequest mPendingRequest = null;
    private AuthenticationUtils mAuthenticationUtils;

    /**
     * The request is stored first so it can be replayed after login. It is sent now only when
     * showLoginIfNeeded returns true, the review is loaded and the fragment is attached; otherwise
     * onResume, or onGetLocationReviewSuccess if the review was not loaded, sends it later.
     */
    private void executeRequest(ReviewVoteRequest request) {
        mPendingRequest = request;
        if (mAuthenticationUtils.showLoginIfNeeded(getActivity()) && mReview != null && isAdded()) {
            performRequest(request);
        }
    }

    /**
     * Callers must make sure mReview is loaded, because its id is read below.
     */
    private void performRequest(ReviewVoteRequest request) {
        mPendingRequest = null;
        // Only the two bottom buttons follow the score here; the header buttons keep the state set
        // by updateVoteButtonUI.
        mNotHelpfulButton.setSelected(request.getScore().equals(-1));
        mHelpfulButton.setSelected(request.getScore().equals(1));

        // The call ends at onStop, so a failure arriving after that never resets the buttons. A
        // success leaves the local state as it is.
        getApi().putLocationReviewVote(getSlug(), mReview.getId(), RetrofitUtils.buildQueryMap(request))
                .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
                .subscribe(response -> {}, throwable -> onPutLocationReviewVoteFail(throwable, request));
    }

    private void onPutLocationReviewVoteFail(Throwable t, ReviewVoteRequest request) {
        Timber.e(t, "putLocationReviewVote fail");

        // Reset the vote buttons so the user can try again
        mNotHelpfulButton.setSelected(false);
        // Every vote button is left unselected and enabled whichever way the user voted.
        mNotHelpfulButton.setEnabled(true);
        mDownVoteHeader.setSelected(false);
        mDownVoteHeader.setEnabled(true);
        mHelpfulButton.setSelected(false);
        mHelpfulButton.setEnabled(true);
        mUpVoteHeader.setSelected(false);
        mUpVoteHeader.setEnabled(true);
        // The counts are redrawn from mReview as it stands, which already includes the local
        // change made before sending.
        if(mReview.getSupportsVoteCounts()) {
            mUpVoteHeader.setText(NumberFormat.getIntegerInstance().format(mReview.getUpVotes()));
            mDownVoteHeader.setText(NumberFormat.getIntegerInstance().format(mReview.getDownVotes()));
        }
    }
}
