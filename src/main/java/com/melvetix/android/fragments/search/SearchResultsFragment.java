/*
 * Runs a global search for the host activity's query and shows the results in a pull-to-refresh
 * list that loads 20 more as the user scrolls. The host supplies the query and handles refresh,
 * item selection and "search again"; the fragment only fetches and displays. search(0) replaces
 * the results and cancels the earlier first-page request, while later offsets append. Replacing
 * the list depends on the server marking a reply as the first page. When the list is empty, an
 * empty view offers suggestion buttons chosen by the optional type filter from the arguments. The
 * adapter is also given the device location so it can show results relative to it.
 */
package com.melvetix.android.fragments.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.android.R;
import com.melvetix.android.activities.search.SearchChangedEvent;
import com.melvetix.android.adapters.search.GlobalSearchAdapter;
import com.melvetix.android.api.response.search.SearchResponse;
import com.melvetix.android.api.response.search.SearchResultResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class SearchResultsFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * onAttach requires the host context to implement this interface, or attaching throws
     * ClassCastException.
     */
    public interface SearchResultsHost {
        String getQueryString();
        void onSearchAgain();
        void onSelectItem(SearchResultResponse item);
        void onRefresh();
    }

    // Extras
    private static final String SEARCH_TYPE_EXTRA = "extra_search_type";

    // Services
    private LocationService mLocationService;

    // View elements
    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list_view) ListView mListView;
    @BindView(R.id.empty_container) View mEmptyContainer;
    @BindView(R.id.suggest_strain) Button mSuggestStrainButton;
    @BindView(R.id.suggest_location) Button mSuggestLocationButton;
    @BindView(R.id.suggest_article) Button mSuggestArticleButton;
    @BindView(R.id.search_again) Button mSearchAgainButton;

    /**
     * Created in onCreateView, so it is null before the view exists.
     */
    private EndlessScrollListener mScrollListener;

    // State
    private SearchResultsHost mHost;
    private GlobalSearchAdapter mAdapter;
    /**
     * This list is handed to the adapter at creation.
     */
    private List<SearchResultResponse> mSearchResults = new ArrayList<>();
    /**
     * Null means no filter argument. In that case getFilterType sends the default filter, which
     * covers all four result types.
     */
    private String mFilterType;
    /**
     * Read by the scroll listener to decide whether another page may be requested. It is updated
     * from each successful reply.
     */
    private boolean mHasMore;
    /**
     * The query of the most recent search, set when the request is made. shouldSearch compares it
     * with the host's current query.
     */
    private String mLastQuery;
    private Subscription mSearchSubscription;

    public static SearchResultsFragment newInstance(String searchType) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_TYPE_EXTRA, searchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SearchResultsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
        mFilterType = getArguments() != null ? getArguments().getString(SEARCH_TYPE_EXTRA) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_results, container, false);
        ButterKnife.bind(this, v);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.pull_to_refresh_color_1,
                R.color.pull_to_refresh_color_2,
                R.color.pull_to_refresh_color_3,
                R.color.pull_to_refresh_color_4);


        // Whatever value the listener passes to onLoadMore goes to search as its offset,
        // unchanged.
        mScrollListener = new EndlessScrollListener(4) {
            @Override
            protected boolean hasMore() {
                return mHasMore;
            }

            @Override
            public void onLoadMore(int page) {
                search(page);
            }
        };

        mAdapter = new GlobalSearchAdapter(getActivity(), mSearchResults);
        mListView.setEmptyView(mEmptyContainer);
        mListView.setAdapter(mAdapter);
        // Item taps go to the host through goToItem; the fragment does not navigate itself.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            SearchResultResponse item = mAdapter.getItem(position);
            goToItem(item);
        });

        mListView.setOnScrollListener(mScrollListener);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            mHost = (SearchResultsHost) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Fragment must implement SearchResultsHost.");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter only gets a location when the service already has one. Later fixes arrive
        // through onLocationFound.
        if(mLocationService.getLocation() != null) {
            mAdapter.setCurrentLocation(mLocationService.getLocation());
        }

        updateEmptyMessage();

        // Searches only when the query changed. If the last search was "abc" and the host still
        // reports "abc", resuming keeps the current results; if the host now reports "abd",
        // search(0) runs.
        if(shouldSearch()) {
            search(0);
        }
    }

    private boolean shouldSearch() {
        return mLastQuery == null || !mLastQuery.equals(mHost.getQueryString());
    }

    @OnClick(R.id.suggest_strain)
    public void onSuggestStrain() {
        NavigationUtils.goToSuggestStrain(getActivity(), mHost.getQueryString());
    }

    @OnClick(R.id.suggest_location)
    public void onSuggestLocation() {
        NavigationUtils.goToSuggestLocation(getActivity(), mHost.getQueryString());
    }

    @OnClick(R.id.suggest_article)
    public void onSuggestArticle() {
        NavigationUtils.goToSuggestArticle(getActivity(), mHost.getQueryString());
    }

    @OnClick(R.id.search_again)
    public void onSearchAgain() {
        mHost.onSearchAgain();
    }

    @Subscribe
    public void onSearchChanged(SearchChangedEvent event) {
        // The event can arrive before onCreateView has created the listener, hence the null check.
        if (mScrollListener != null) {
            mScrollListener.reset();
        }

        search(0);
    }

    private void updateEmptyMessage() {
        // Each button is shown when there is no filter or when the filter names its type. A filter
        // of "store" shows only the location button; no filter shows all three.
        mSuggestStrainButton.setVisibility(TextUtils.isEmpty(mFilterType) ||
                "strain".equals(mFilterType) ? View.VISIBLE : View.GONE);
        mSuggestLocationButton.setVisibility(TextUtils.isEmpty(mFilterType) ||
                "store".equals(mFilterType) ? View.VISIBLE : View.GONE);
        mSuggestArticleButton.setVisibility(TextUtils.isEmpty(mFilterType) ||
                "article".equals(mFilterType) ? View.VISIBLE : View.GONE);
    }

    private void goToItem(SearchResultResponse item) {
        mHost.onSelectItem(item);
    }

    private void search(int offset) {
        // Recorded before the request, so a failed search still counts as done for this query and
        // onResume will not repeat it.
        mLastQuery = mHost.getQueryString();
        toggleLoading(true);

        // A new first page drops the request still in flight, so its results cannot land after it.
        if (offset == 0) {
            // Only a new first page cancels the previous request. Requests for later pages run
            // alongside and append in whatever order they return.
            RxUtils.SafeUnsubscribe(mSearchSubscription);
        }
        mSearchSubscription = getApi().searchGlobal(mHost.getQueryString(), offset, 20, getFilterType())
                .compose(RxUtils.DefaultHttpTransformerWithRetries(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onSearchGlobalSuccess, this::onSearchGlobalFail);
    }

    private void onSearchGlobalSuccess(SearchResponse response) {
        toggleLoading(false);

        // Clearing is driven by the reply's paging context, not by the offset that was requested.
        if(response.getPagingContext().getIsFirstPage()) {
            mAdapter.clear();
        }

        // mHasMore is taken from the reply before the rows are added, which lets the scroll
        // listener ask for the next page.
        mHasMore = response.getPagingContext().getHasNextPage();
        mAdapter.addAll(response.getResults());
    }

    private void onSearchGlobalFail(Throwable ex) {
        Timber.e(ex,"searchGlobal fail");
        // A failure only logs and stops the spinner. The existing rows and mHasMore are left
        // unchanged.
        toggleLoading(false);
    }

    private String getFilterType() {
        return mFilterType == null ? getDefaultFilter() : mFilterType;
    }

    private void toggleLoading(boolean loading) {
        // Replies can come back while the fragment is not added. The guard skips view updates
        // then.
        if(isAdded()) {
            mSwipeRefreshLayout.setRefreshing(loading);

            if(loading) {
                mEmptyContainer.setVisibility(View.GONE);
                // The empty view is detached while loading so it does not show over a list that is
                // only waiting for results. It is put back once loading ends.
                mListView.setEmptyView(null);
            } else {
                mListView.setEmptyView(mEmptyContainer);
            }
        }
    }

    @Subscribe
    public void onLocationFound(LocationService.OnLocationChangedEvent event) {
        Timber.d("Location found %s setting on adapter", event.getLocation());

        // Location events can come before onCreateView has created the adapter.
        if(mAdapter != null) {
            mAdapter.setCurrentLocation(event.getLocation());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is passed on to the host, which decides whether to search again.
        mHost.onRefresh();
    }

    public String getDefaultFilter() {
        // Produces "article,log,store,strain", which requests all four result types together.
        return String.format("%s,%s,%s,%s",
                "article",
                "log",
                "store",
                "strain");
    }
}
