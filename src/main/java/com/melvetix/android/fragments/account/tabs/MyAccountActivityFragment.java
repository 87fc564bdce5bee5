/*
 * Shows a paged list of account activity items in a tab, filling the list that
 * MyAccountBaseFragment sets up. The base class calls fetch with an offset, and this class
 * requests one page of COUNT_PER_PAGE items. The success handler stops loading, records in
 * mHasMore whether another page exists, and appends the page to the adapter. Tapping a row opens
 * that item's URL as an app link or web page.
 */
package com.melvetix.android.fragments.account.tabs;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.melvetix.android.adapters.account.AccountActivityAdapter;
import com.melvetix.android.api.response.account.AccountActivityListResponse;
import com.melvetix.android.api.response.account.AccountActivityResponse;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MyAccountActivityFragment extends MyAccountBaseFragment {

    /**
     * Backing list handed to the adapter when it is created; it lives as long as the fragment
     * instance, so rows outlast a rebuilt view.
     */
    private List<AccountActivityResponse> mItems = new ArrayList<>();
    private AccountActivityAdapter mAdapter;

    public static MyAccountActivityFragment newInstance(String slug) {
        MyAccountActivityFragment fragment = new MyAccountActivityFragment();

        Bundle args = new Bundle();
        args.putString(USER_SLUG_EXTRA, slug);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected ArrayAdapter getAdapter() {
        // Built lazily; the base class calls this in onViewCreated before its first fetch, so
        // mAdapter is set by the time any response arrives.
        if (mAdapter == null) {
            mAdapter = new AccountActivityAdapter(getActivity(), mItems);
        }

        return mAdapter;
    }

    @Override
    protected void fetch(int offset) {
        // The request is bound until DESTROY_VIEW. A result that arrives after the view is destroyed
        // never reaches either callback.
        mFetchSubscription = getApi()
                .getUserActivity(offset, COUNT_PER_PAGE)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetUserActivitySuccess, this::onGetUserActivityFail);
    }

    private void onGetUserActivityFail(Throwable throwable) {
        toggleLoading(false);

        Timber.e(throwable, "getUserActivity fail");
    }

    /**
     * Loading is switched off before populate, so the spinner stops even when the page turns out
     * to be empty.
     */
    private void onGetUserActivitySuccess(AccountActivityListResponse response) {
        toggleLoading(false);

        // Add data
        populate(response);
    }

    private void populate(AccountActivityListResponse response) {
        // A null or empty page returns here and leaves mHasMore unchanged; after a reset to offset
        // 0 that value is false, so scrolling will not ask for more.
        if (response == null || response.getActivity() == null || response.getActivity().size() == 0) {
            return;
        }

        // Can load more
        mHasMore = response.getPagingContext().getHasNextPage();

        // Add items
        mAdapter.addAll(response.getActivity());
    }

    @Override
    protected void goToItem(int position) {
        // The position comes straight from the list's click callback and indexes the adapter's
        // rows; a null entry is skipped.
        AccountActivityResponse item = mAdapter.getItem(position);
        if (item == null) return;

        NavigationUtils.goToAppLinkOrWeb(getActivity(), item.getUrl());
    }
}
