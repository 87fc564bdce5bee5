/*
 * Lists the store reviews written by one user profile, paged 20 at a time, inside
 * UserProfileActivity. fetchReviews turns the list offset into a page number and asks the API for
 * that page. A successful reply appends reviews to the inherited adapter and updates mHasMore.
 * Tapping a review opens that store review. Avatar taps are turned off, and scrolling is reported
 * to the host activity.
 */
package com.melvetix.android.fragments.profile;

import android.content.Context;
import android.os.Bundle;

import com.melvetix.android.R;
import com.melvetix.android.activities.profile.UserProfileActivity;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileLocationReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileLocationReviewsListResponse;
import com.melvetix.android.fragments.common.ReviewsListFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import timber.log.Timber;

public class UserProfileLocationReviewsFragment extends ReviewsListFragment {

    /**
     * Set in onAttach and used by onScroll, so scrolling requires an attached fragment.
     */
    private UserProfileActivity mHost;

    public static UserProfileLocationReviewsFragment newInstance(String slug) {
        UserProfileLocationReviewsFragment fragment = new UserProfileLocationReviewsFragment();
        Bundle args = new Bundle();
        args.putString("extra_review_entity_slug", slug);
        fragment.setArguments(args);
        return fragment;
    }

    public UserProfileLocationReviewsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            mHost = (UserProfileActivity) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Activity must be UserProfileActivity");
        }
    }

    @Override
    protected void fetchReviews(int offset) {
        startLoading(offset);
        // Integer division turns the item offset into a page index at 20 items per page. Offset 40
        // gives page 2, and offset 25 also gives page 1 rather than a partial page.
        int page = offset / 20;

        // A first-page load starts over: the scroll listener forgets its progress and the adapter
        // drops the old rows before the request goes out.
        if(offset == 0) {
            mScrollListener.reset();
            mAdapter.clear();
        }

        // Bound to DESTROY_VIEW, so the callbacks below are not delivered once the view is
        // destroyed.
        getApi().getUserProfileLocationReviews(mSlug, page, 20)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetUserProfileLocationReviewsSuccess, this::onGetUserProfileLocationReviewsFail);
    }

    private void onGetUserProfileLocationReviewsFail(Throwable throwable) {
        stopLoading();
        Timber.e(throwable, "getUserProfileLocationReviews fail");
    }

    private void onGetUserProfileLocationReviewsSuccess(UserProfileLocationReviewsListResponse response) {
        stopLoading();
        populate(response);
    }

    private void populate(UserProfileLocationReviewsListResponse response) {
        // Null or empty replies leave both the adapter and mHasMore unchanged.
        if(response == null || response.getReviews() == null || response.getReviews().size() == 0) {
            return;
        }

        mHasMore = response.getPagingContext().getHasNextPage();
        mAdapter.addAll(response.getReviews());
    }

    @Override
    public void loadReview(ReviewResponse response) {
        // The cast requires every item in this list to be a UserProfileLocationReviewResponse; any
        // other subtype throws ClassCastException here.
        UserProfileLocationReviewResponse dto = (UserProfileLocationReviewResponse) response;
        // Navigation needs both the store's slug and the review's id.
        NavigationUtils.goToLocationReview(getActivity(), dto.getStore().getSlug(), dto.getId());
    }

    @Override
    protected String getEmptyResultsMessage() {
        return getString(R.string.user_profile_location_reviews_no_results);
    }

    @Override
    protected void onScroll(boolean firstVisibleItemChanged, int firstVisibleItem) {
        super.onScroll(firstVisibleItemChanged, firstVisibleItem);
        mHost.setChildIsScrolling(!firstVisibleItemChanged);
    }

    @Override
    protected void loadAvatarRelatedAction(ReviewResponse response) {
        // Avatar will not be shown for this review type. Do nothing.
    }

    @Override
    protected boolean canLoadActionFromAvatar() {
        // Avatar will not be shown for this review type. Don't allow clicking on it.
        return false;
    }

    @Override
    public String getScreenName() {
        return "User Profile Location Review List";
    }
}
