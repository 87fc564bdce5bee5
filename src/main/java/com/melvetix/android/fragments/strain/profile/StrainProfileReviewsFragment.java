/*
 * Shows a strain's reviews, with a search box and a sort menu above the list inherited from
 * ReviewsListFragment. The query text and chosen sort field are kept in fields and sent with every
 * page request. Changing either one restarts loading at offset 0, which cancels the pending
 * request and clears the list. Pages of 20 reviews are appended as they arrive, and scroll state
 * is forwarded to the host StrainProfileActivity.
 */
package com.melvetix.android.fragments.strain.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.melvetix.android.R;
import com.melvetix.android.activities.strain.StrainProfileActivity;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.strain.StrainReviewsResponse;
import com.melvetix.android.fragments.common.ReviewsListFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.Subscription;

import timber.log.Timber;

public class StrainProfileReviewsFragment extends ReviewsListFragment implements PopupMenu.OnMenuItemClickListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener {

	/**
	 * Item ids for the sort popup; MENU_HELPFUL maps to sort "rating", and any other item maps to
	 * "date".
	 */
	private static final int MENU_DATE = 0;
	private static final int MENU_HELPFUL = 1;

	PopupMenu mFilterMenu;

	@Nullable @BindView(R.id.reviews_search_filter_header) ViewStub mHeaderStub;
	@Nullable @BindView(R.id.header_filter_button) ImageButton mFilterButton;
	@Nullable @BindView(R.id.header_search_view) SearchView mSearchView;

	/**
	 * Both stay null until the user sorts or searches, so the first request passes null for each.
	 */
	private String mSortField;
	private String mQuery;

	private Subscription mReviewsSubscription;

	private StrainProfileActivity mHost;

	public static StrainProfileReviewsFragment newInstance(String slug) {
		StrainProfileReviewsFragment fragment = new StrainProfileReviewsFragment();

		Bundle args = new Bundle();
		args.putString("extra_review_entity_slug", slug);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class inflates the layout; the stub must be inflated before binding because the
		// filter button and search view live inside it.
		View view = super.onCreateView(inflater, container, savedInstanceState);

		//Inflate the stub to bind filter button
		mHeaderStub.inflate();

		//Bind views to their fields
		ButterKnife.bind(this, view);

		mSearchView.setQueryHint(getString(R.string.strain_review_search_hint));
		mSearchView.setIconifiedByDefault(false);
		mSearchView.setOnQueryTextListener(this);
		mSearchView.setOnCloseListener(this);
		// Clearing focus keeps the search field from being focused when the screen opens; onResume
		// does the same on return.
		mSearchView.clearFocus();

		mFilterMenu = new PopupMenu(getActivity(), mFilterButton);
		mFilterMenu.getMenu().add(0, MENU_DATE, Menu.NONE, getString(R.string.strain_review_sort_date));
		mFilterMenu.getMenu().add(0, MENU_HELPFUL, Menu.NONE, getString(R.string.strain_review_sort_helpful));
		mFilterMenu.setOnMenuItemClickListener(this);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		if (mSearchView != null)
			mSearchView.clearFocus();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		try {
			mHost = (StrainProfileActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must be StrainProfileActivity");
		}
	}

	@Optional
	@OnClick
	public void onFilter() {
		mFilterMenu.show();
	}

	@Override
	protected void fetchReviews(int offset) {
		startLoading(offset);

		// The offset becomes a page number for a fixed page size of 20: offset 40 requests page 2,
		// and offsets that are not multiples of 20 round down.
		int page = offset / 20;
		int count = 20;

		// A fresh search cancels the previous request so its results cannot be appended to the new
		// list, then clears the adapter and resets paging.
		if (offset == 0) {
			RxUtils.SafeUnsubscribe(mReviewsSubscription);
			mScrollListener.reset();
			mAdapter.clear();
		}

		mReviewsSubscription = getApi().getStrainReviews(mSlug, page, count, mQuery, mSortField)
				.compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
				.subscribe(this::onGetStrainReviewsSuccess, this::onGetStrainReviewsFail);
	}

	private void onGetStrainReviewsSuccess(StrainReviewsResponse response) {
		stopLoading();
		populate(response);
	}

	private void onGetStrainReviewsFail(Throwable throwable) {
		Timber.e(throwable, "getStrainReviews failed");
		stopLoading();
	}

	private void populate(StrainReviewsResponse response) {
		if (response == null || response.getReviews().size() == 0) {
			return;
		}

		// The server's paging flag, not the page size, decides whether more pages are requested.
		mHasMore = response.getPagingContext().getHasNextPage();

		mAdapter.addAll(response.getReviews());
	}

	@Override
	public String getScreenName () {
		return "Strain Review List";
	}

	@Override
	public void loadReview(ReviewResponse review) {
		NavigationUtils.goToStrainReview(getActivity(), mSlug, review);
	}

	@Override
	protected void loadAvatarRelatedAction(ReviewResponse review) {
		NavigationUtils.goToUserProfile(getActivity(), review.getUsername());
	}

	@Override
	protected String getEmptyResultsMessage() {
		return getString(R.string.strain_profile_no_reviews);
	}

	@Override
	protected boolean canLoadActionFromAvatar() {
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submitted text is trimmed before searching; returning true marks the submit as handled
		// here.
		mQuery = query != null ? query.trim() : null;
		fetchReviews(0);
		mSearchView.clearFocus();
		return true;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Emptying the box drops the query and reloads the full list; other typing does not search
		// until submit.
		if(TextUtils.isEmpty(newText)) {
			mQuery = null;
			fetchReviews(0);
		}
		return false;
	}

	@Override
	public boolean onClose() {
		// Closing drops the query and reloads; returning false lets SearchView run its default
		// close behaviour.
		mQuery = null;
		fetchReviews(0);
		return false;
	}

	//Filter menu
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case MENU_HELPFUL:
				mSortField = "rating";
				break;
			default:
				mSortField = "date";
				break;
		}

		// Any sort choice reloads from the first page.
		fetchReviews(0);

		return false;
	}

	@Override
	protected void onScroll(boolean scrollStateIdle, int scrollY) {
		super.onScroll(scrollStateIdle, scrollY);
		// Forwards scroll state to the host, as the nearby list does.
		mHost.setChildIsScrolling(!scrollStateIdle);
	}
}
