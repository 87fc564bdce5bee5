/*
 * Followers tab: pages the users who follow the profile named by the slug into a UserAdapter and
 * opens a user profile on tap. The fragment is also the adapter's FollowListener, so each row's
 * follow button reads and writes follow state through the shared FollowingService, and each change
 * is sent to analytics.
 */
package com.melvetix.android.fragments.account.tabs;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.melvetix.android.adapters.common.UserAdapter;
import com.melvetix.android.api.response.account.UserResponse;
import com.melvetix.android.api.response.profile.UserProfileFollowersListResponse;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyAccountFollowersFragment extends MyAccountBaseFragment implements UserAdapter.FollowListener {

    private List<UserResponse> mItems = new ArrayList<>();
    private UserAdapter mAdapter;

    public static MyAccountFollowersFragment newInstance(String slug) {
        MyAccountFollowersFragment fragment = new MyAccountFollowersFragment();

        Bundle args = new Bundle();
        args.putString(USER_SLUG_EXTRA, slug);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected ArrayAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new UserAdapter(getActivity(), mItems, this);
        }

        return mAdapter;
    }

    @Override
    protected void fetch(int offset) {
        // Paged by slug. No filters are defined, so getCurrentFilter stays null and is never read
        // here.
        mFetchSubscription = getApi()
                .getFollowers(getSlug(), offset, COUNT_PER_PAGE)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetFollowersSuccess, this::onGetFollowersFail);
    }

    private void onGetFollowersSuccess(UserProfileFollowersListResponse response) {
        toggleLoading(false);

        // Add data
        populate(response);
    }

    private void onGetFollowersFail(Throwable throwable) {
        toggleLoading(false);

        Timber.e(throwable, "getFollowers fail");
    }

    private void populate(UserProfileFollowersListResponse response) {
        // A null or empty page stops here and leaves mHasMore unchanged.
        if (response == null || response.getFollowers() == null || response.getFollowers().size() == 0) {
            return;
        }

        // Can load more
        mHasMore = response.getPagingContext().getHasNextPage();

        // Add items
        mAdapter.addAll(response.getFollowers());
    }

    @Override
    protected void goToItem(int position) {
        // The profile is opened by username, not by id.
        UserResponse item = mAdapter.getItem(position);
        if (item == null) return;

        NavigationUtils.goToUserProfile(getActivity(), item.getUsername());
    }

    @Override
    public boolean getFollowingStatus(UserResponse user) {
        // The service receives both id and username, and the row's follow state is whatever it
        // returns.
        return mFollowingService.isFollowingUser(user.getId(), user.getUsername());
    }

    @Override
    public void onFollowingStatusChanged(UserResponse user, boolean isFollowing) {
        // The follow state is updated in the service first, then analytics records the username
        // with the new state.
        mFollowingService.toggleFollowUser(user.getId(), user.getUsername(), isFollowing);

        _analytics.user.trackFollow(user.getUsername(), isFollowing);
    }
}
