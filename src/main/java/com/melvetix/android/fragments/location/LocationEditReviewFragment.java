/*
 * Collects a location review, made of star ratings, a comment and three yes/no answers, and posts
 * it for the location's slug. The isLp argument picks which rating bars are shown and required:
 * atmosphere when false, and packaging and registration when true, which also hides the shop-again
 * question. The save button runs validation only when no post is in flight. If validation passes,
 * a spinner starts and the request is posted, and a successful reply opens a status dialog whose
 * OK result finishes the activity. inFlightRequest is shared by save, onSaveReview and onResume to
 * block double posts and to clear a spinner left behind by a post cut off at STOP.
 */
package com.melvetix.android.fragments.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.android.R;
import com.melvetix.android.api.request.LocationReviewRequest;
import com.melvetix.android.api.response.common.ReviewSaveResponse;
import com.melvetix.android.components.validators.SwitchCompatViewDataAdapter;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class LocationEditReviewFragment extends LocationSlugFragment implements Validator.ValidationListener {

    /**
     * Argument key for the boolean that selects the rating set, read in onViewCreated.
     */
    public static final String REVIEW_IS_LP = "extra_review_lp";

    @BindView(R.id.content_view)
    View mContentView;

    @BindView(R.id.progress_loading)
    View mLoadingProgressBar;

    @BindView(R.id.edit_location_review_detail_medication_rating)
    RatingBar mMedicationRatingBar;

    @BindView(R.id.edit_location_review_detail_service_rating)
    RatingBar mServiceRatingBar;

    @BindView(R.id.edit_location_review_detail_atmosphere)
    View mAtmosphereView;

    @BindView(R.id.edit_location_review_detail_atmosphere_rating)
    RatingBar mAtmosphereRatingBar;

    @BindView(R.id.edit_location_review_detail_registration)
    View mRegistrationView;

    @BindView(R.id.edit_location_review_detail_registration_rating)
    RatingBar mRegistrationRatingBar;

    @BindView(R.id.edit_location_review_detail_packaging)
    View mPackagingView;

    @BindView(R.id.edit_location_review_detail_packaging_rating)
    RatingBar mPackagingRatingBar;

    @BindView(R.id.edit_location_review_comment)
    @NotEmpty(sequence = 1)
    EditText mReviewEditText;

    @BindView(R.id.edit_location_review_first_time)
    CheckBox mFirstTimeCheckBox;

    @BindView(R.id.edit_location_review_shop_again_divider)
    View mShopAgainDividerView;

    @BindView(R.id.edit_location_review_shop_again)
    CheckBox mShopAgainCheckBox;

    @BindView(R.id.edit_location_review_recommend_friend)
    CheckBox mRecommendFriendCheckBox;

    private Validator mValidator;

    /**
     * Subscription of the latest review post, null before the first save. While it is still
     * subscribed, onSaveReview ignores taps.
     */
    private Subscription inFlightRequest;

    public static LocationEditReviewFragment newInstance(String slug, boolean isLp) {
        LocationEditReviewFragment fragment = new LocationEditReviewFragment();
        Bundle args = new Bundle();
        args.putString("extra_location_slug", slug);
        args.putBoolean(REVIEW_IS_LP, isLp);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_edit_location_review, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mValidator = new Validator(this);
        mValidator.registerAdapter(SwitchCompat.class, new SwitchCompatViewDataAdapter());
        mValidator.setValidationListener(this);

        // One rule is shared by every required bar. An untouched bar reads 0 and fails; anything
        // below one whole star fails too, since it would be sent as 0.
        QuickRule<RatingBar> ratingBarRequired = new QuickRule<RatingBar>() {
            @Override
            public boolean isValid(RatingBar ratingBar) {
                // getRating returns a float, so 1.5 passes here and is later sent as 1.
                return ratingBar.getRating() >= 1;
            }

            @Override
            public String getMessage(Context context) {
                return getString(R.string.location_edit_review_rating_required);
            }
        };

        // False when there are no arguments, which gives the atmosphere set.
        final boolean isLp = getArguments() != null && getArguments().getBoolean(REVIEW_IS_LP, false);

        mValidator.put(mMedicationRatingBar, ratingBarRequired);
        mValidator.put(mServiceRatingBar, ratingBarRequired);
        // Only bars with a rule put here are checked, so hidden bars need no rating.
        if (!isLp) {
            mValidator.put(mAtmosphereRatingBar, ratingBarRequired);
            mAtmosphereView.setVisibility(View.VISIBLE);
        } else {
            mValidator.put(mPackagingRatingBar, ratingBarRequired);
            mValidator.put(mRegistrationRatingBar, ratingBarRequired);
            mPackagingView.setVisibility(View.VISIBLE);
            mRegistrationView.setVisibility(View.VISIBLE);

            // Hidden for isLp, but save still reads the checkbox's checked state.
            mShopAgainDividerView.setVisibility(View.GONE);
            mShopAgainCheckBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A post cut off at STOP never reaches its callbacks, so the spinner is cleared here.
        if (inFlightRequest != null && inFlightRequest.isUnsubscribed()) {
            LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
        }
    }

    @OnClick(R.id.edit_location_review_save_button)
    public void onSaveReview() {
        // A post counts as finished once its subscription is unsubscribed, which happens after
        // completion, after an error or when the STOP binding ends it.
        if (inFlightRequest == null || inFlightRequest.isUnsubscribed()) {
            mValidator.validate();
        }
    }

    /**
     * Request code 9999 routes the dialog's result back to onActivityResult here.
     */
    private void showConfirmation() {
        LocationReviewStatusDialogFragment moderating =
                LocationReviewStatusDialogFragment.newInstance();
        moderating.setTargetFragment(this, 9999);
        moderating.show(getFragmentManager(), "rating_dialog");
    }

    private void save() {
        // The spinner is cleared by either callback, or by onResume if the post was cut off.
        LoadingUtils.startLoading(mContentView, mLoadingProgressBar);

        // Every bar is sent, whether shown or not, so an unrated hidden bar gives 0. Ratings are
        // truncated to whole stars, so 3.5 becomes 3.
        final LocationReviewRequest request = new LocationReviewRequest((int) mMedicationRatingBar.getRating(),
                (int) mServiceRatingBar.getRating(),
                (int) mAtmosphereRatingBar.getRating(),
                (int) mRegistrationRatingBar.getRating(),
                (int) mPackagingRatingBar.getRating(),
                mReviewEditText.getText().toString(),
                mFirstTimeCheckBox.isChecked(),
                mRecommendFriendCheckBox.isChecked(),
                mShopAgainCheckBox.isChecked());
        // The request is turned into a query map. The lambda keeps the request for the success
        // handler.
        inFlightRequest = getApi().postLocationReview(getSlug(), RetrofitUtils.buildQueryMap(request))
                .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
                .subscribe(
                        response -> onPostLocationReviewSuccess(response, request),
                        err -> onPostLocationReviewFail(err)
                );
    }

    private void onPostLocationReviewSuccess(ReviewSaveResponse reviewResponse, LocationReviewRequest request) {
        // Analytics is recorded before the isAdded check, so a saved review is counted even if the
        // fragment has already left.
        if (reviewResponse.getSuccess()) {
            _analytics.dispensary.trackReviewSaved(this);
        }

        if (!isAdded()) {
            return;
        }

        // The spinner is cleared for any reply. A reply with success false shows no message.
        LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);

        if (reviewResponse.getSuccess()) {
            showConfirmation();
        }
    }

    private void onPostLocationReviewFail(Throwable e) {
        // Once the fragment is detached, nothing touches its views.
        if (!isAdded()) {
            return;
        }

        LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);

        Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();

        Timber.e(e, "postLocationReview fail");
    }


    @Override
    public void onValidationSucceeded() {
        save();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only a summary toast is shown. No error is set on individual fields.
        Toast.makeText(getActivity(), R.string.location_edit_review_validation_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result goes to the superclass.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
