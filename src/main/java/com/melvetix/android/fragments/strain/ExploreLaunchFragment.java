/*
 * Shows an explore screen with three buttons that open newest, popular and A-to-Z strain views, a
 * grid of curated strain lists fetched from the API, and a search field in the options menu.
 * Binding the layout in onCreateView attaches the grid field and click handlers, and onDestroyView
 * releases them. fetchCuratedLists runs for each new view and hands its result to populate, which
 * builds the adapter that onClickList later reads. Submitting a non-blank query opens a strain
 * grid for it.
 */
package com.melvetix.android.fragments.strain;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.melvetix.android.R;
import com.melvetix.android.adapters.strain.StrainCuratedListAdapter;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.api.response.strain.StrainListResponse;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import timber.log.Timber;

public class ExploreLaunchFragment extends BaseFragment implements SearchView.OnCloseListener, SearchView.OnQueryTextListener {

    @BindView(R.id.explore_launch_lists)
    GridView mListsView;

    private StrainCuratedListAdapter mAdapter;

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the host never calls onCreateOptionsMenu, so the search field would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_explore_launch, container, false);
        // Kept so onDestroyView can unbind. Unbinding twice throws, which is why the field is
        // reset to null there.
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new view reloads the curated lists; the request is dropped once the view is
        // destroyed.
        fetchCuratedLists();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.explore, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {
            SearchView searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
            // No extract UI stops the full-screen landscape editor from covering the screen, and
            // the search action makes the keyboard's enter key read as search.
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
            searchView.setOnQueryTextListener(this);
            searchView.setOnCloseListener(this);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @OnClick public void onNewestClick(){
        NavigationUtils.goToNewestStrainGrid(getActivity());
        _analytics.explore.trackNewestClick();
    }

    @OnClick public void onPopularClick() {
        NavigationUtils.goToPopularStrainGrid(getActivity());
        _analytics.explore.trackPopularClick();
    }

    @OnClick public void onAtoZClick(){
        NavigationUtils.goToStrainList(getActivity());
        _analytics.explore.trackAlphabeticalClick();
    }

    /**
     * mAdapter is set only by populate, and the grid has no items before then. A null item is
     * skipped without navigating or tracking.
     */
    @OnItemClick public void onClickList(int position) {
        StrainListResponse list = mAdapter.getItem(position);
        if (list != null) {
            NavigationUtils.goToCuratedStrainList(
                    getActivity(), list.getRequest(), list);
            _analytics.explore.trackCuratedListClick(list.getName());
        }
    }

    private void fetchCuratedLists() {
        getApi()
            .getStrainLists()
            .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
            .subscribe(this::populate,
                     (error) -> Timber.e(error, "getStrainLists fail"));
    }

    private void populate(List<StrainListResponse> lists) {
        // isAdded avoids calling getActivity after the fragment has been detached. A null list
        // leaves the grid as it was.
        if (lists != null && isAdded()) {
            mAdapter = new StrainCuratedListAdapter(getActivity(), lists);
            mListsView.setAdapter(mAdapter);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Whitespace-only input trims to empty and is ignored. For "  blue " the grid request gets
        // "blue" with "popular" as its first argument, while analytics receives the untrimmed
        // text.
        if (!TextUtils.isEmpty(s.trim())) {
            _analytics.explore.trackSearch(s);
            NavigationUtils.goToStrainGrid(getActivity(), new SearchStrainsRequest("popular", s.trim()));
        }
        // Returning false lets the SearchView carry out its own default handling after the submit.
        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false keeps the SearchView's default behaviour of clearing the text and
        // collapsing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }
}
