/*
 * Favorites tab with two filter buttons that switch between two sources feeding one adapter. With
 * the type-0 filter selected, fetch pages the profile's strain favorites by slug; with any other
 * filter it pages followed content of a type derived from the filter. Each success handler stops
 * loading, updates mHasMore and appends the page. The current filter also decides where a tapped
 * row navigates and how each row is titled through getTitle.
 */
package com.melvetix.android.fragments.account.tabs;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.melvetix.android.R;
import com.melvetix.android.adapters.account.AccountFavoriteAdapter;
import com.melvetix.android.api.response.account.AccountFavoriteResponse;
import com.melvetix.android.api.response.account.UserFollowingListResponse;
import com.melvetix.android.api.response.profile.UserProfileStrainFavoriteListResponse;
import com.melvetix.android.models.account.AccountActivityFilterItem;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyAccountFavoritesFragment extends MyAccountBaseFragment implements AccountFavoriteAdapter.OnResolveTitleListener {

    private List<AccountFavoriteResponse> mItems = new ArrayList<>();
    private AccountFavoriteAdapter mAdapter;

    public static MyAccountFavoritesFragment newInstance(String slug) {
        MyAccountFavoritesFragment fragment = new MyAccountFavoritesFragment();

        Bundle args = new Bundle();
        args.putString(USER_SLUG_EXTRA, slug);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A new list is built on each call, so a rebuilt view starts again from these two entries
     * rather than from the last tapped filter.
     */
    @Override
    protected List<AccountActivityFilterItem> getFilters() {
        // Filter types: 0 = strains, 2 = reviews
        return new ArrayList<AccountActivityFilterItem>() {{
            add(new AccountActivityFilterItem(R.string.my_account_filter_strains, 0, true));
            add(new AccountActivityFilterItem(R.string.my_account_filter_reviews, 2, false));
        }};
    }

    @Override
    protected ArrayAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new AccountFavoriteAdapter(getActivity(), mItems, this);
        }

        return mAdapter;
    }

    @Override
    protected void fetch(int offset) {
        // Type 0 loads strain favorites; every other type, here only 2, loads followed content.
        if(getCurrentFilter().getType() == 0) {
            fetchStrainFavorites(offset);
        } else {
            fetchFollowing(offset);
        }
    }

    private void fetchStrainFavorites(int offset) {
        // This request is scoped to the profile slug, unlike getUserFollowing, which takes only a
        // type, offset and count.
        mFetchSubscription = getApi()
                .getUserProfileStrainFavorites(getSlug(), offset, COUNT_PER_PAGE)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetUserProfileStrainFavoritesSuccess, this::onGetUserProfileStrainFavoritesFail);
    }

    private void onGetUserProfileStrainFavoritesFail(Throwable throwable) {
        toggleLoading(false);

        Timber.e(throwable, "getUserProfileStrainFavorites fail");
    }

    private void onGetUserProfileStrainFavoritesSuccess(UserProfileStrainFavoriteListResponse response) {
        toggleLoading(false);

        // A null or empty page stops here and leaves mHasMore unchanged.
        if (response == null || response.getFavorites() == null || response.getFavorites().size() == 0) {
            return;
        }

        // Can load more
        mHasMore = response.getPagingContext().getHasNextPage();

        // Add items
        mAdapter.addAll(response.getFavorites());
    }

    private void fetchFollowing(int offset) {
        // Type 2 maps to "reviews" and every other type to "articles". The failure lambda captures
        // the value, so the log names the type used when the request was made.
        final String type = getCurrentFilter().getType() == 2 ? "reviews" : "articles";

        mFetchSubscription = getApi()
                .getUserFollowing(type, offset, COUNT_PER_PAGE)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetUserFollowingSuccess, throwable -> onGetUserFollowingFail(throwable, type));
    }

    private void onGetUserFollowingFail(Throwable throwable, String type) {
        toggleLoading(false);

        Timber.e(throwable, "getUserFollowing failed for %s", type);
    }

    /**
     * Followed items go into the same adapter as strain favorites; a filter change always clears
     * it first through fetchActivity(0), so the two kinds do not mix.
     */
    private void onGetUserFollowingSuccess(UserFollowingListResponse response) {
        toggleLoading(false);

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
        // The filter is read at tap time, and because the list was cleared on the last filter
        // change, the rows match the filter shown.
        AccountFavoriteResponse item = mAdapter.getItem(position);
        if (item == null) return;

        // Strains open the strain screen by slug; the other filter opens the row's applink.
        if(getCurrentFilter().getType() == 0) {
            NavigationUtils.goToStrain(getActivity(), item.getSlug());
        } else {
            NavigationUtils.goToAppLinkOrWeb(getActivity(), item.getApplink());
        }
    }

    @Override
    public String getTitle(AccountFavoriteResponse response) {
        // The adapter gets row titles through this callback. For type 2 the name is placed into a
        // formatted string resource; for other types the raw name is used.
        return getCurrentFilter().getType() == 2 ? getString(R.string.my_account_favorite_reviews_title, response.getName()) : response.getName();
    }
}
