/*
 * Following tab with two filters, users and locations, that share one request. fetch asks for
 * followed "users" or "stores", reverses each page and appends it to a UserAdapter. The current
 * filter then decides whether a tap opens a user profile or a location. It also decides whether
 * each row's follow button checks and toggles user or location follow state in the shared
 * FollowingService. Only user follows are sent to analytics.
 */
package com.melvetix.android.fragments.account.tabs;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.melvetix.android.R;
import com.melvetix.android.adapters.common.UserAdapter;
import com.melvetix.android.api.response.account.UserFollowingListResponse;
import com.melvetix.android.api.response.account.UserResponse;
import com.melvetix.android.models.account.AccountActivityFilterItem;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class MyAccountFollowingFragment extends MyAccountBaseFragment implements UserAdapter.FollowListener {

    private List<UserResponse> mItems = new ArrayList<>();
    private UserAdapter mAdapter;

    public static MyAccountFollowingFragment newInstance(String slug) {
        MyAccountFollowingFragment fragment = new MyAccountFollowingFragment();

        Bundle args = new Bundle();
        args.putString(USER_SLUG_EXTRA, slug);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A new list is built on each call, so a rebuilt view starts from these entries rather than
     * the last tapped one.
     */
    @Override
    protected List<AccountActivityFilterItem> getFilters() {
        // Filter types: 4 = users, 1 = locations
        return new ArrayList<AccountActivityFilterItem>() {{
            add(new AccountActivityFilterItem(R.string.my_account_filter_users, 4, true));
            add(new AccountActivityFilterItem(R.string.my_account_filter_locations, 1, false));
        }};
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
        // Type 1 maps to "stores" and every other type, here only 4, maps to "users"; no slug is
        // sent with this request.
        final String type = getCurrentFilter().getType() == 1 ? "stores" : "users";

        mFetchSubscription = getApi()
                .getUserFollowing(type, offset, COUNT_PER_PAGE)
                .map(response -> {
                    // Each page is reversed in place on its own before it reaches the adapter.
                    // With 20 per page the list shows server items 20 down to 1, then 40 down to
                    // 21; order is not reversed across pages.
                    Collections.reverse(response.getFollowing());
                    return response;
                })
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetUserFollowingSuccess, throwable -> onGetUserFollowingFail(throwable, type));
    }

    private void onGetUserFollowingSuccess(UserFollowingListResponse response) {
        toggleLoading(false);

        // Add data
        populate(response);
    }

    private void onGetUserFollowingFail(Throwable throwable, String type) {
        toggleLoading(false);

        Timber.e(throwable, "getUserFollowing fail for %s", type);
    }

    private void populate(UserFollowingListResponse response) {
        // A null or empty page stops here and leaves mHasMore unchanged.
        if (response == null || response.getFollowing() == null || response.getFollowing().size() == 0) {
            return;
        }

        // Can load more
        mHasMore = response.getPagingContext().getHasNextPage();

        // Add items
        mAdapter.addAll(response.getFollowing());
    }

    @Override
    protected void goToItem(int position) {
        // For locations, the row's username value is what goToLocation receives. A filter type
        // other than 4 or 1 does nothing on tap.
        UserResponse item = mAdapter.getItem(position);
        if (item == null) return;

        // Users
        if(getCurrentFilter().getType() == 4) {
            NavigationUtils.goToUserProfile(getActivity(), item.getUsername());
        } else if(getCurrentFilter().getType() == 1) {
            NavigationUtils.goToLocation(getActivity(), item.getUsername());
        }
    }

    private boolean isUsers() {
        return getCurrentFilter().getType() == 4;
    }

    private boolean isLocations() {
        return getCurrentFilter().getType() == 1;
    }

    @Override
    public boolean getFollowingStatus(UserResponse user) {
        // Any type other than 4 is treated as a location here, unlike goToItem, which checks for
        // type 1 explicitly.
        return isUsers() ? mFollowingService.isFollowingUser(user.getId(), user.getUsername()) : mFollowingService.isFollowingLocation(user.getId(), user.getUsername());
    }

    @Override
    public void onFollowingStatusChanged(UserResponse user, boolean isFollowing) {
        // Users
        if(isUsers()) {
            mFollowingService.toggleFollowUser(user.getId(), user.getUsername(), isFollowing);
            _analytics.user.trackFollow(user.getUsername(), isFollowing);
        } else {
            // Location follows pass only the id and are not sent to analytics.
            mFollowingService.toggleFollowLocation(user.getId(), isFollowing);
        }
    }
}
