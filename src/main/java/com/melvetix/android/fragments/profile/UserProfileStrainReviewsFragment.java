/*
 * Lists the strain reviews written by one user profile, paged 20 at a time, inside
 * UserProfileActivity. fetchReviews converts the list offset into a page number and requests that
 * page. Results are appended to the inherited adapter, and mHasMore is updated from the paging
 * context. A tapped review opens its strain review screen. Avatar taps are disabled, and scroll
 * changes are forwarded to the host activity.
 */
package com.melvetix.android.fragments.profile;

import android.content.Context;
import android.os.Bundle;

import com.melvetix.android.R;
import com.melvetix.android.activities.profile.UserProfileActivity;
import com.melvetix.android.api.response.common.ReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainReviewResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainReviewsListResponse;
import com.melvetix.android.fragments.common.ReviewsListFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import timber.log.Timber;

public class UserProfileStrainReviewsFragment extends ReviewsListFragment {

    /**
     * Assigned in onAttach. onScroll calls it, so scroll events require the fragment to be
     * attached.
     */
    private UserProfileActivity mHost;

    public static UserProfileStrainReviewsFragment newInstance(String slug) {
        UserProfileStrainReviewsFragment fragment = new UserProfileStrainReviewsFragment();
        Bundle args = new Bundle();
        args.putString("extra_review_entity_slug", slug);
        fragment.setArguments(args);
        return fragment;
    }

    public UserProfileStrainReviewsFragment() {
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
        // At 20 items per page, offset 60 maps to page 3 and offset 59 to page 2, because of
        // integer division.
        int page = offset / 20;

        // Offset 0 means a fresh load, so old rows and the scroll listener's paging state are
        // cleared before the request.
        if(offset == 0) {
            mScrollListener.reset();
            mAdapter.clear();
        }

        // The request lives only until DESTROY_VIEW, so success and failure handlers never run
        // against a destroyed view.
        getApi().getUserProfileStrainReviews(mSlug, page, 20)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetUserProfileStrainReviewsSuccess, this::onGetUserProfileStrainReviewsFail);
    }

    private void onGetUserProfileStrainReviewsSuccess(UserProfileStrainReviewsListResponse response) {
        stopLoading();
        populate(response);
    }

    private void onGetUserProfileStrainReviewsFail(Throwable throwable) {
        stopLoading();
        Timber.e(throwable, "getUserProfileStrainReviews fail");
    }

    private void populate(UserProfileStrainReviewsListResponse response) {
        // An empty reply returns early without changing mHasMore or the adapter.
        if(response == null || response.getReviews().size() == 0) {
            return;
        }

        mHasMore = response.getPagingContext().getHasNextPage();
        mAdapter.addAll(response.getReviews());
    }

    @Override
    public void loadReview(ReviewResponse response) {
        // Every adapter item must be a UserProfileStrainReviewResponse; other subtypes throw
        // ClassCastException.
        UserProfileStrainReviewResponse dto = (UserProfileStrainReviewResponse) response;
        // Unlike the location list, this passes the strain's slug together with the whole review
        // object rather than an id.
        NavigationUtils.goToStrainReview(getActivity(), dto.getStrain().getSlug(), response);
    }

    @Override
    protected String getEmptyResultsMessage() {
        return getString(R.string.user_profile_strain_reviews_no_results);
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
        return "User Profile Strain Review List";
    }
}
