/*
 * Shows a dialog where the user rates a strain, writes text and sets a privacy switch, then posts
 * the review for the slug given at creation. A save click runs the Saripaar validator, which calls
 * back into onValidationSucceeded or onValidationFailed. On success the API request starts, and
 * its result passes the saved id on to NavigationUtils.goToStrainReviewExtended and then closes
 * the dialog. onCreate must run before onCreateView, because onCreateView registers the rating
 * rule on the validator that onCreate creates.
 */
package com.melvetix.android.fragments.strain.review;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.android.R;
import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.api.request.StrainReviewRequest;
import com.melvetix.android.api.response.common.ReviewSaveResponse;
import com.melvetix.android.components.validators.SwitchCompatViewDataAdapter;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseDialogFragment;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import rx.Subscription;

import timber.log.Timber;

/* Presents a dialog that allows for a quick strain review to be left. */
public class StrainReviewQuickDialogFragment extends BaseDialogFragment implements Analyzable.Strain, Validator.ValidationListener {

	@BindView(R.id.strain_review_quick_privacy)
	SwitchCompat mPrivacyToggle;

	@BindView(R.id.strain_review_quick_rating)
	RatingBar mRatingBar;

	@BindView(R.id.strain_review_quick_review_text)
	EditText mReviewEditText;

	private Validator mValidator;
	private MelvetixApi mMelvetixApi;
	private AuthenticationUtils mAuthenticationUtils;
	private String mSlug;

	/**
	 * Holds the subscription of the current save request. onSave skips validation while this is
	 * set and still subscribed, so repeated taps cannot post twice.
	 */
	Subscription inFlightRequest = null;

	/* Creates a new instance of this fragment */
	public static StrainReviewQuickDialogFragment newInstance(String slug) {
		StrainReviewQuickDialogFragment fragment = new StrainReviewQuickDialogFragment();
		Bundle args = new Bundle();
		// The "slug" key must match the one read back in onCreateView.
		args.putString("slug", slug);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mMelvetixApi = MelvetixApplication.getInstance().getMelvetixApi();
		mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();

		mValidator = new Validator(this);
		mValidator.setValidationListener(this);
		// Registers an adapter so the validator can handle SwitchCompat views.
		mValidator.registerAdapter(SwitchCompat.class, new SwitchCompatViewDataAdapter());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_strain_review_quick, container, false);
		// Read here rather than in onCreate, so getStrainSlug returns null until the view exists.
		mSlug = getArguments().getString("slug");

		// Binding must come before the rule below, which needs mRatingBar to be set.
		ButterKnife.bind(this, view);

		QuickRule<RatingBar> ratingRule = new QuickRule<RatingBar>() {
			@Override
			public boolean isValid(RatingBar value) {
				// Any rating above 0 passes; a bar left at 0 fails and leads to
				// onValidationFailed.
				return value.getRating() > 0;
			}

			@Override
			public String getMessage(Context context) {
				return getString(R.string.strain_review_quick_validation_failed);
			}
		};

		mValidator.put(mRatingBar, ratingRule);

		return view;
	}

	@SuppressWarnings("unused")
	@OnClick
	public void onSave() {
		// Validation starts only when no request exists or the last one is unsubscribed, either by
		// the lifecycle binding or after it completed or failed.
		if (inFlightRequest == null || inFlightRequest.isUnsubscribed()) {
			mValidator.validate();
		}
	}

	//region Validation
	//region OnValidationListener
	@Override
	public void onValidationSucceeded() {
		save();
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Every failure shows the same short toast, whatever errors the list holds.
		Toast.makeText(getActivity(), R.string.strain_review_quick_validation_failed, Toast.LENGTH_SHORT).show();
	}
	//endregion

	private void save() {
		// Captures the rating, text and privacy flag at this moment. The same object later gets
		// the returned id and is passed to navigation.
		StrainReviewRequest strainReviewRequest = new StrainReviewRequest(mRatingBar.getRating(), mReviewEditText.getText().toString(), mPrivacyToggle.isChecked());

		inFlightRequest = mMelvetixApi.postStrainReview(mSlug, strainReviewRequest)
									.compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
									.subscribe(reviewSaveResponse -> onPostStrainReviewSuccess(reviewSaveResponse, strainReviewRequest),
											   throwable -> Timber.e(throwable, "postStrainReview fail")
									);
	}

	private void onPostStrainReviewSuccess(ReviewSaveResponse response, StrainReviewRequest request) {
		// Analytics are recorded before the isAdded check, so a save is tracked even when the
		// fragment is no longer attached.
		_analytics.strain.trackReviewSave(this);

		// Without an attached activity, navigation and closing cannot go ahead, so the method
		// stops after tracking.
		if (!isAdded()) {
			return;
		}

		Timber.d("Strain review saved successfully, returned id: %d and message: %s", response.getReviewId(), response.getMessage());
		request.setId(response.getReviewId());

		NavigationUtils.goToStrainReviewExtended(getActivity(), mSlug, request);

		onClose();
	}
	//endregion

	//region Analytics
	//region Analyzable.Strain
	@Override
	public String getStrainSlug() {
		return mSlug;
	}
	//endregion
	//endregion
}
