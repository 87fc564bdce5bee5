/*
 * Shows one strain review, loaded by strain slug and review id, on a scrolling screen, and lets
 * the user vote on it, flag it and favorite it. The flow is fetchReview, then populate: populate
 * fills images and text, inflates optional stubs for form, effects, flavors and location, checks
 * favorite status and replays any pending action. Votes, flags and follows first record a pending
 * action. When showLoginIfNeeded returns false or the review is not loaded, they stop there, and
 * the saved pending action runs on the next populate if the user is authenticated by then. Vote
 * and favorite controls change at once and are rolled back or refetched on failure, and scrolling
 * moves the hero image and fades in the toolbar.
 */
package com.melvetix.android.fragments.strain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.melvetix.android.R;
import com.melvetix.android.activities.common.FlagReviewDialogFragment;
import com.melvetix.android.adapters.location.LocationAdapter;
import com.melvetix.android.adapters.location.LocationAdapter.LocationViewHolder;
import com.melvetix.android.api.request.ReviewVoteRequest;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.api.response.location.LocationDetailsResponse;
import com.melvetix.android.api.response.strain.StrainReviewDetailResponse;
import com.melvetix.android.components.scroll.ObservableScrollView;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.AuthenticationUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import icepick.State;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class StrainReviewDetailFragment extends BaseFragment implements ObservableScrollView.ObservableScrollCallback
{
	public static final String REVIEW_ID_EXTRA = "extra_review_id";

	/**
	 * Set when follow is tapped before it can run, and kept across recreation by Icepick.
	 * performFollow clears it. While it is true, checkFollowStatus skips the server lookup so the
	 * state about to be replayed is not overwritten.
	 */
	@State
	boolean mPendingFollow = false;

	@BindView(R.id.scroll_view)
	ObservableScrollView mScrollView;

	@BindView(R.id.hero_image)
	ImageView mHeroImageView;

	@BindView(R.id.review_detail_avatar)
	ImageView mAvatarImageView;

	@BindView(R.id.review_detail_overall_rating)
	ImageView mOverallRatingBar;

	@BindView(R.id.review_detail_username)
	TextView mUsernameTextView;

	@BindView(R.id.review_detail__header_votes)
	LinearLayout mVoteCountSection;

	@BindView(R.id.review_detail_item_days)
	TextView mReviewDateTextView;

	@BindView(R.id.review_detail_useful_yes)
	Button mHelpfulButton;

	@BindView(R.id.review_detail_useful_no)
	Button mNotHelpfulButton;

	@BindView(R.id.review_detail_header_upVote)
	Button mUpVoteHeader;

	@BindView(R.id.review_detail_header_downVote)
	Button mDownVoteHeader;

	@BindView(R.id.review_detail_body)
	TextView mBodyTextView;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;

	@BindView(R.id.review_detail_action_favorite)
	FloatingActionButton mFavoriteButton;

	@BindView(R.id.review_detail_action_useful_yes)
	FloatingActionButton mHelpfulActionButton;

	@BindView(R.id.review_detail_action_useful_no)
	FloatingActionButton mNotHelpfulActionButton;

	/**
	 * Vote or flag request waiting on login or on the review loading, kept in saved state.
	 * performRequest clears it before the network call, and performPendingActions drops it if the
	 * user is not authenticated.
	 */
	@State
	ReviewVoteRequest mPendingRequest;

	private static final String STRAIN_SLUG_EXTRA = "extra_strain_slug";
	/**
	 * Header height in pixels, the base for the scroll distance over which the toolbar fades in;
	 * getDimension returns a float that is truncated here.
	 */
	private int mScrollableViewHeight;
	private LocationService mLocationService;
	private AuthenticationUtils mAuthenticationUtils;
	private StrainReviewDetailResponse mReview;
	private Long mReviewId;
	private String mSlug;
	/**
	 * Favorite state as the button currently shows it. follow toggles from this value, and the
	 * favorite callbacks roll it back.
	 */
	private boolean mIsUserFollowing;

	/**
	 * putLong takes a primitive long, so reviewId is unboxed here and must not be null.
	 */
	public static StrainReviewDetailFragment newInstance(String strainSlug, Long reviewId)
	{
		StrainReviewDetailFragment instance = new StrainReviewDetailFragment();
		Bundle args = new Bundle();
		args.putString(STRAIN_SLUG_EXTRA, strainSlug);
		args.putLong(REVIEW_ID_EXTRA, reviewId);
		instance.setArguments(args);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mAuthenticationUtils = MelvetixApplication.getInstance().getAuthUtils();
		mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_strain_review_detail, container, false);
		ButterKnife.bind(this, view);
		setHasOptionsMenu(true);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The scroll view stays hidden until populate has data, and the toolbar starts at alpha 0
		// to match scroll position zero.
		mScrollableViewHeight = (int)getResources().getDimension(R.dimen.header_height);
		mScrollView.setCallback(this);
		mScrollView.setVisibility(View.GONE);
		updateActionBarTransparency(0);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Bundle.getLong returns 0 when the key is missing, so with arguments present mReviewId is
		// never null.
		mReviewId = getArguments() != null ? getArguments().getLong(REVIEW_ID_EXTRA) : null;
		mSlug = getArguments() != null ? getArguments().getString(STRAIN_SLUG_EXTRA) : null;
		// Runs after the arguments are read because the request needs both the slug and the id.
		fetchReview();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		// On the first menu build mReview may still be null, which leaves the share intent without
		// extras. populate invalidates the menu so it is rebuilt with the review's data.
		inflater.inflate(R.menu.strain_review_detail, menu);
		MenuItem shareItem = menu.findItem(R.id.action_share);
		ShareActionProvider shareActionProvider = (ShareActionProvider)MenuItemCompat.getActionProvider(shareItem);

		if (shareActionProvider != null)
			shareActionProvider.setShareIntent(getShareIntent());
	}

	private Intent getShareIntent()
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");

		if (mReview != null)
		{
			intent.putExtra(Intent.EXTRA_SUBJECT, mReview.getNotes());
			intent.putExtra(Intent.EXTRA_TEXT, mReview.getPermalink());
		}

		return intent;
	}

	private void fetchReview()
	{
		// Bound until DESTROY_VIEW, so results arriving after the view is destroyed are dropped. A
		// failure finishes the activity.
		getApi()
			.getStrainReviewDetail(mSlug, mReviewId)
			.compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
			.subscribe(this::onGetStrainReviewDetailSuccess, this::onGetStrainReviewDetailFail);
	}

	/**
	 * Uses the application context for the toast because the activity is finished right after.
	 */
	private void onGetStrainReviewDetailFail(Throwable e)
	{
		Timber.e(e, "getStrainReviewDetail fail");

		if (getActivity() != null)
		{
			Toast.makeText(getActivity().getApplication(), R.string.generic_server_error,
				Toast.LENGTH_SHORT).show();
			getActivity().finish();
		}
	}

	private void onGetStrainReviewDetailSuccess(StrainReviewDetailResponse response)
	{
		mReview = response;
		populate();
	}

	/**
	 * Called only from populate, when the location slug is non-empty. A failure is only logged, so
	 * the location stub stays uninflated.
	 */
	private void fetchLocation()
	{
		getApi()
			.getLocationDetails(mReview.getLocationSlug())
			.compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
			.subscribe(this::loadLocation, e -> Timber.e(e, "getLocationDetails fail"));
	}

	/**
	 * A pending request takes precedence over a pending follow, and only one of them runs per
	 * call. When the request runs, mPendingFollow stays set for a later populate.
	 */
	private void performPendingActions()
	{
		if (!mAuthenticationUtils.isUserAuthenticated())
		{
			mPendingRequest = null;
			mPendingFollow = false;
			return;
		}

		if (mPendingRequest != null)
			performRequest(mPendingRequest);
		else if (mPendingFollow)
			performFollow(true);
	}

	private void populate()
	{
		// Stops when there is no review or the fragment is detached, since the steps below need
		// the activity and resources.
		if (mReview == null || !isAdded())
			return;

		mScrollView.setVisibility(View.VISIBLE);
		// Rebuilds the options menu so the share intent now carries the review's notes and
		// permalink.
		NavigationUtils.invalidateOptionsMenu(getActivity());
		getSupportActionBar().setTitle(mReview.getStrainName());

		GlideApp.with(this)
			.load(mReview.getPhoto() == null ? R.drawable.bg_blurred
				: ThumborModelBuilder.build(mReview.getPhoto()))
			.transform(new CenterCrop())
			.into(mHeroImageView);

		mUsernameTextView.setText(mReview.getUsername());

		GlideApp
			.with(getActivity())
			.load(ThumborModelBuilder.build(mReview.getAvatar()))
			.placeholder(R.drawable.ic_placeholder_circle_icon_user)
			.transforms(new CenterCrop(), new CircleCrop())
			.into(mAvatarImageView);

		// Relative time at day resolution, so a date 72 hours ago displays as three days ago.
		mReviewDateTextView.setText(
			DateUtils.getRelativeTimeSpanString(mReview.getDate().getTime(), new Date().getTime(),
				DateUtils.DAY_IN_MILLIS));
		mBodyTextView.setText(mReview.getComments());

		GlideApp.with(getActivity())
			.load(ThumborModelBuilder.build(mReview.getStarImage()))
			.override(
				getActivity().getResources().getDimensionPixelSize(R.dimen.rating_bar_small_width),
				getActivity().getResources().getDimensionPixelSize(R.dimen.rating_bar_small_height))
			.into(mOverallRatingBar);

		if (mReview.getForm() != null || mReview.getMethod() != null)
			loadForm();

		if (mReview.getEffects() != null && mReview.getEffects().size() > 0)
			loadEffects();

		if (mReview.getFlavors() != null && mReview.getFlavors().size() > 0)
			loadFlavors();

		if (!TextUtils.isEmpty(mReview.getLocationSlug()))
			fetchLocation();

		// checkFollowStatus must run before performPendingActions. It skips while mPendingFollow
		// is set, and the replayed follow then decides the button state.
		checkFollowStatus();
		performPendingActions();
		mVoteCountSection.setVisibility(mReview.getSupportsVoteCounts() ? View.VISIBLE : View.GONE);
		updateVoteButtonUI();
	}

	/**
	 * Makes every vote control match mReview: counts when supported, filled icons and the selected
	 * state for the side already voted. That side is also disabled so it cannot be tapped again.
	 */
	private void updateVoteButtonUI()
	{
		if (mReview.getSupportsVoteCounts())
		{
			mUpVoteHeader.setText(
				NumberFormat.getIntegerInstance().format(mReview.getUpVotes()));
			mDownVoteHeader.setText(
				NumberFormat.getIntegerInstance().format(mReview.getDownVotes()));
		}

		mHelpfulActionButton.setIcon(mReview.hasUpVoted() ?
			R.drawable.ic_thumb_up_grey600_24dp :
			R.drawable.ic_thumb_up_outline_grey600_24dp);
		mNotHelpfulActionButton.setIcon(mReview.hasDownVoted() ?
			R.drawable.ic_thumb_down_grey600_24dp :
			R.drawable.ic_thumb_down_outline_grey600_24dp);
		mNotHelpfulButton.setSelected(mReview.hasDownVoted());
		mDownVoteHeader.setSelected(mReview.hasDownVoted());
		mHelpfulButton.setSelected(mReview.hasUpVoted());
		mUpVoteHeader.setSelected(mReview.hasUpVoted());
		mNotHelpfulActionButton.setEnabled(!mReview.hasDownVoted());
		mNotHelpfulButton.setEnabled(!mReview.hasDownVoted());
		mDownVoteHeader.setEnabled(!mReview.hasDownVoted());
		mHelpfulActionButton.setEnabled(!mReview.hasUpVoted());
		mHelpfulButton.setEnabled(!mReview.hasUpVoted());
		mUpVoteHeader.setEnabled(!mReview.hasUpVoted());
	}

	private void loadForm()
	{
		if (getView() == null)
			return;

		ViewStub formStub = ButterKnife.findById(getView(), R.id.strain_review_detail_form_stub);
		// Inflating removes the stub from the hierarchy, so a second populate finds null here and
		// adds nothing twice.
		if (formStub != null)
		{
			View formView = formStub.inflate();

			List<String> formStrings = new ArrayList<>();
			String[] formArray = getResources().getStringArray(R.array.strain_review_extended_form_options);
			String[] methodArray = getResources().getStringArray(R.array.strain_review_extended_method_options);

			// Form and method are indices into string arrays, and out-of-range values are skipped.
			// For example, form 1 and method 0 show formArray[1] and methodArray[0] joined by a
			// comma.
			if (mReview.getForm() != null && formArray.length > mReview.getForm())
				formStrings.add(formArray[mReview.getForm()]);

			if (mReview.getMethod() != null && methodArray.length > mReview.getMethod())
				formStrings.add(methodArray[mReview.getMethod()]);

			TextView formTextView = ButterKnife.findById(formView, R.id.strain_review_detail_form);
			formTextView.setText(TextUtils.join(", ", formStrings));
		}
	}

	private void loadEffects()
	{
		if (getView() == null)
			return;

		ViewStub effectsStub =
			ButterKnife.findById(getView(), R.id.strain_review_detail_effects_stub);
		// Same one-time stub pattern as loadForm; the effects list is shown comma-joined.
		if (effectsStub != null)
		{
			View effectsView = effectsStub.inflate();

			TextView effectsTextView =
				ButterKnife.findById(effectsView, R.id.strain_review_detail_effects);
			effectsTextView.setText(TextUtils.join(", ", mReview.getEffects()));
		}
	}

	private void loadFlavors()
	{
		if (getView() == null)
			return;

		ViewStub flavorsStub =
			ButterKnife.findById(getView(), R.id.strain_review_detail_flavors_stub);
		// Same one-time stub pattern; flavors are shown comma-joined.
		if (flavorsStub != null)
		{
			View flavorsView = flavorsStub.inflate();

			TextView flavorsTextView =
				ButterKnife.findById(flavorsView, R.id.strain_review_detail_flavors);
			flavorsTextView.setText(TextUtils.join(", ", mReview.getFlavors()));
		}
	}

	private void loadLocation(LocationDetailsResponse response)
	{
		if (getView() == null)
			return;

		ViewStub locationStub =
			ButterKnife.findById(getView(), R.id.strain_review_detail_location_stub);
		// Binds the location with the shared list binder, passing the device's current location,
		// and makes the whole card open that location.
		if (locationStub != null)
		{
			View view = locationStub.inflate();
			LocationViewHolder viewHolder = new LocationViewHolder(view);
			LocationAdapter.bindViewHolder(getActivity(), _analytics, response, viewHolder, mLocationService.getLocation());
			view.setOnClickListener(
				clickedView -> NavigationUtils.goToLocation(getActivity(), mReview.getLocationSlug()));
		}
	}

	@OnClick
	public void onGoToProfile()
	{
		NavigationUtils.goToUserProfile(getActivity(), mReview.getUsername());
	}

	/**
	 * Local counts change only when the review supports vote counts, but the buttons update and
	 * the -1 vote is sent either way.
	 */
	@OnClick
	public void onReviewNotHelpful()
	{
		if (mReview.getSupportsVoteCounts())
			mReview.downVote();
		updateVoteButtonUI();
		voteForReview(-1);
	}

	@OnClick
	public void onReviewHelpful()
	{
		// Mirror of onReviewNotHelpful, with +1.
		if (mReview.getSupportsVoteCounts())
			mReview.upVote();
		updateVoteButtonUI();
		voteForReview(1);
	}

	/**
	 * onActivityResult below treats request code 1 with RESULT_OK as a confirmed flag.
	 */
	@OnClick
	public void onFlagReview()
	{
		FlagReviewDialogFragment.newInstance(this)
			.show(getFragmentManager(), "FlagReviewDialogFragment");
	}

	@OnClick
	public void onStrainDetails()
	{
		NavigationUtils.goToStrain(getActivity(), mSlug);
	}

	@OnClick
	public void onNearby()
	{
		NavigationUtils.goToLocationFinder(getActivity(), mReview.getStrainId());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1 && resultCode == Activity.RESULT_OK)
			flagReview();
		else
			super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * A flag is sent as a vote request whose boolean is true with value -1; ordinary votes pass
	 * false.
	 */
	private void flagReview()
	{
		executeRequest(
			new ReviewVoteRequest(
				true,
				-1));
	}

	private void voteForReview(int vote)
	{
		executeRequest(
			new ReviewVoteRequest(
				false,
				vote));
	}

	/**
	 * Stored as pending first, so if login is shown or the review is missing it can be replayed by
	 * populate and survives recreation. A newer request replaces an older pending one.
	 */
	private void executeRequest(ReviewVoteRequest request)
	{
		mPendingRequest = request;

		if (!mAuthenticationUtils.showLoginIfNeeded(getActivity()) || mReview == null || !isAdded())
			return;

		performRequest(mPendingRequest);
	}

	private void performRequest(ReviewVoteRequest request)
	{
		// Cleared before sending so performPendingActions cannot send the same request again.
		mPendingRequest = null;

		getApi()
			.putStrainReviewVote(mSlug, mReview.getId(), RetrofitUtils.buildQueryMap(request))
			.compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
			.subscribe(response -> Toast.makeText(getContext(), "Thank you for voting", Toast.LENGTH_LONG).show(), e -> {
				// On failure every vote control is reset to the unvoted state, and the review is
				// refetched so updateVoteButtonUI can restore the server's real vote state.
				Timber.e(e, "putStrainReviewVote fail");
				mNotHelpfulButton.setSelected(false);
				mNotHelpfulButton.setEnabled(true);
				mDownVoteHeader.setSelected(false);
				mDownVoteHeader.setEnabled(true);
				mHelpfulButton.setSelected(false);
				mHelpfulButton.setEnabled(true);
				mUpVoteHeader.setSelected(false);
				mUpVoteHeader.setEnabled(true);
				mHelpfulActionButton.setIcon(R.drawable.ic_thumb_up_outline_grey600_24dp);
				mHelpfulActionButton.setEnabled(true);
				mNotHelpfulActionButton.setIcon(R.drawable.ic_thumb_down_outline_grey600_24dp);
				mNotHelpfulActionButton.setEnabled(true);
				getApi()
					.getStrainReviewDetail(mSlug, mReviewId)
					.compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
					.subscribe(review -> {
						mReview = review;
						updateVoteButtonUI();
					}, err -> Timber.e(err, "getStrainReviewDetail fail"));
				// Rewrites the counts from mReview as it stands now; the refetch callback later
				// rewrites them from the server copy.
				if (mReview.getSupportsVoteCounts())
				{
					mUpVoteHeader.setText(
						NumberFormat.getIntegerInstance().format(mReview.getUpVotes()));
					mDownVoteHeader.setText(
						NumberFormat.getIntegerInstance().format(mReview.getDownVotes()));
				}
			});
	}

	/**
	 * Skipped for signed-out users and while a follow is pending. Otherwise the server's favorite
	 * flag sets the button.
	 */
	private void checkFollowStatus()
	{
		if (mPendingFollow || !mAuthenticationUtils.isUserAuthenticated())
			return;

		getApi()
			.getStrainReviewFavorite(mSlug, mReview.getId())
			.compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
			.subscribe(
				response -> updateFollowStatus(response.isFavorite()),
				e -> Timber.e(e, "getStrainReviewFavorite fail"));
	}

	/**
	 * Toggles relative to mIsUserFollowing. A follow replayed by performPendingActions always
	 * follows rather than toggling.
	 */
	@OnClick
	public void follow()
	{
		mPendingFollow = true;

		if (!mAuthenticationUtils.showLoginIfNeeded(getActivity()) || mReview == null)
			return;

		performFollow(!mIsUserFollowing);
	}

	/**
	 * Updates the button before the request and passes the previous state to both callbacks. For
	 * example, if the user is following, follow is false and unfollow is true, so the outline icon
	 * shows and a delete is sent. A failure then calls updateFollowStatus(true) to restore the
	 * filled icon.
	 */
	private void performFollow(boolean follow)
	{
		mPendingFollow = false;
		boolean unfollow = !follow;
		updateFollowStatus(follow);

		// the previous state is passed so it can be restored if the request fails
		if (unfollow)
		{
			getApi()
				.deleteStrainReviewFavorite(mSlug, mReview.getId())
				.compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
				.subscribe(
					response -> onStrainReviewFavoriteSuccess(response, unfollow),
					e -> onStrainReviewFavoriteFail(e, unfollow));
		}
		else
		{
			getApi()
				.postStrainReviewFavorite(mSlug, mReview.getId())
				.compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
				.subscribe(
					response -> onStrainReviewFavoriteSuccess(response, unfollow),
					e -> onStrainReviewFavoriteFail(e, unfollow));
		}
	}

	/**
	 * The follow argument holds the state from before the tap, so this restores it.
	 */
	private void onStrainReviewFavoriteFail(Throwable e, boolean follow)
	{
		Timber.e(e, "delete/postStrainReviewFavorite fail");
		updateFollowStatus(follow);
	}

	/**
	 * A reply whose success flag is false is rolled back the same way as a network failure.
	 */
	private void onStrainReviewFavoriteSuccess(GenericResponse response, boolean follow)
	{
		if (!response.getSuccess())
			updateFollowStatus(follow);
	}

	private void updateFollowStatus(boolean follow)
	{
		mIsUserFollowing = follow;
		mFavoriteButton.setIcon(
			mIsUserFollowing ?
				R.drawable.ic_favorite_grey600_24dp :
				R.drawable.ic_favorite_outline_grey600_24dp);
	}

	/**
	 * Maps a ratio from 0 to 1 onto an alpha from 0 to 255, so 0.5 gives 127.
	 */
	private void updateActionBarTransparency(float ratio)
	{
		mToolbar.getBackground().setAlpha((int)(255 * ratio));
	}

	@Override
	public void onScrollChanged(int l, int scrollY)
	{
		// The fade distance is the header height minus the toolbar and status bar offset. Scroll
		// is clamped to that range, and the hero image moves up by the clamped amount. For
		// example, header 600, toolbar 168 and offset 72 give 360, so scrollY 180 gives
		// translation -180 and ratio 0.5.
		int maxPixels = mScrollableViewHeight - mToolbar.getHeight() -
			getResources().getDimensionPixelSize(R.dimen.status_bar_offset);
		scrollY = Math.min(Math.max(scrollY, 0), maxPixels);
		mHeroImageView.setTranslationY(-scrollY);

		float transparencyRatio = (float)scrollY / maxPixels;
		updateActionBarTransparency(transparencyRatio);
	}
}
