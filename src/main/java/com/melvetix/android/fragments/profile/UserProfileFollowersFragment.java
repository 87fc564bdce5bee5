/*
 * Shows the followers of one user profile as a paged list inside UserProfileActivity, using the
 * list, adapter and scroll listener it inherits. fetchUsers requests up to 20 followers starting
 * at an offset, and a successful reply appends them to the adapter and sets mHasMore from the
 * reply's paging context. An offset of 0 first clears the adapter and resets the scroll listener,
 * so the list is rebuilt from the start. A following-status event for the profile's own user
 * triggers that full reload, and scrolling is reported to the host activity.
 */
package com.melvetix.android.fragments.profile;

import android.content.Context;
import android.os.Bundle;

import com.melvetix.android.activities.profile.UserProfileActivity;
import com.melvetix.android.api.response.profile.UserProfileFollowersListResponse;
import com.melvetix.android.events.following.FollowingStatusChanged;
import com.melvetix.android.fragments.common.UsersListFragment;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import timber.log.Timber;

public class UserProfileFollowersFragment extends UsersListFragment {

    /**
     * Set in onAttach. onFollowingChanged and onScroll read it, so both need the fragment to be
     * attached.
     */
    private UserProfileActivity mHost;

    public static UserProfileFollowersFragment newInstance(String slug) {
        UserProfileFollowersFragment fragment = new UserProfileFollowersFragment();
        Bundle args = new Bundle();
        // The slug is stored in the arguments under this key so that it is kept when the fragment
        // is recreated.
        args.putString("extra_user_entity_slug", slug);
        fragment.setArguments(args);
        return fragment;
    }

    public UserProfileFollowersFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Any other host activity fails here with a clearer message, when the fragment
            // attaches rather than later on first use.
            mHost = (UserProfileActivity) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Activity must be UserProfileActivity");
        }
    }

    @Override
    public void fetchUsers(int offset) {
        startLoading(offset);

        if(offset == 0) {
            mScrollListener.reset();
            mAdapter.clear();
        }

        // The offset itself goes to the API, with a page size of 20. The review lists divide by 20
        // to get a page number instead. The subscription is bound to DESTROY_VIEW, so no reply is
        // delivered after the list's view is gone.
        getApi().getFollowers(mSlug, offset, 20)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetFollowersSuccess, this::onGetFollowersFail);
    }

    private void onGetFollowersSuccess(UserProfileFollowersListResponse response) {
        stopLoading();
        populate(response);
    }

    private void onGetFollowersFail(Throwable throwable) {
        stopLoading();
        Timber.e(throwable, "getFollowers fail");
    }

    private void populate(UserProfileFollowersListResponse response) {
        // A null or empty reply returns before mHasMore is touched, so mHasMore keeps the value
        // from the previous page.
        if(response == null || response.getFollowers() == null || response.getFollowers().size() == 0) {
            return;
        }

        mHasMore = response.getPagingContext().getHasNextPage();
        mAdapter.addAll(response.getFollowers());
    }

    @Subscribe
    public void onFollowingChanged(FollowingStatusChanged event) {
        // When the host has no getUserProfile() value, 0 is used, so only an event with id 0 can match.
        int currentUserId = mHost.getUserProfile() == null ? 0 : mHost.getUserProfile().getId();

        if(event.isUser() && currentUserId == event.id) {
            fetchUsers(0);
        }
    }

    @Override
    protected void onScroll(boolean firstVisibleItemChanged, int firstVisibleItem) {
        super.onScroll(firstVisibleItemChanged, firstVisibleItem);
        // The host gets true when the first visible row did not change, and false when it did.
        mHost.setChildIsScrolling(!firstVisibleItemChanged);
    }

    @Override
    public String getScreenName() {
        return "User Profile Followers List";
    }
}
