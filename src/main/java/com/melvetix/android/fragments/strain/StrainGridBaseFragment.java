package com.melvetix.android.fragments.strain;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;
import com.melvetix.android.adapters.strain.StrainTileAdapter;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.api.response.strain.SearchStrainsResponse;
import com.melvetix.android.api.response.strain.Strain;
import com.melvetix.android.api.response.strain.StrainResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

/**
 * Base for paged strain grids: loads STRAINS_PER_PAGE results per request from mSearchRequest,
 * appends later pages on scroll and reloads from page 0 on pull to refresh. The request comes from
 * the STRAIN_SEARCH_REQUEST_EXTRA argument; subclasses can react to scrolling through onScroll.
 */
public abstract class StrainGridBaseFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    protected static final String STRAIN_SEARCH_REQUEST_EXTRA = "extra_strain_search_request";
    protected static final int STRAINS_PER_PAGE = 48;

    @BindView(R.id.explore_strain_tile_grid) protected GridView mStrainGridView;
    @BindView(R.id.strain_empty_holder) View mEmptyContainer;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.publisherAdView) PublisherAdView mBannerAd;

    protected EndlessScrollListener mScrollListener;
    protected SearchStrainsRequest mSearchRequest;

    private StrainTileAdapter mAdapter;
    private List<StrainResponse> mStrainList = new ArrayList<>();
    private boolean mHasMore = false;
    private Subscription mSearchSubscription;

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Extract request from arguments
        mSearchRequest = (SearchStrainsRequest) getArguments().getSerializable(STRAIN_SEARCH_REQUEST_EXTRA);

        // Hook up scroll listener
        mScrollListener = new EndlessScrollListener(16) {
            @Override
            protected boolean hasMore() {
                // Set from the last response's paging context; false before the first response and
                // after clearResults().
                return mHasMore;
            }

            @Override
            public void onLoadMore(int nextPage) {
                // Any page other than 0 makes fetchStrains append to the current results; page 0
                // clears them first.
                mSearchRequest.setPage(nextPage);
                fetchStrains();
            }

            @Override
            protected void onScrollChanged(boolean isScrollingDown, int position) {
                super.onScrollChanged(isScrollingDown, position);
                StrainGridBaseFragment.this.onScroll(isScrollingDown, position);
            }
        };

        // Swipe refresh
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                        R.color.pull_to_refresh_color_1,
                        R.color.pull_to_refresh_color_2,
                        R.color.pull_to_refresh_color_3,
                        R.color.pull_to_refresh_color_4);

        // Shows the spinner at once, before onResume starts the first fetch.
        mSwipeRefreshLayout.setRefreshing(true);

        // GridView
        mAdapter = new StrainTileAdapter(getActivity(), mStrainList);
        // addAll and clear then redraw the grid without a separate notifyDataSetChanged call.
        mAdapter.setNotifyOnChange(true);

        mStrainGridView.setAdapter(mAdapter);
        mStrainGridView.setEmptyView(mEmptyContainer);
        mStrainGridView.setOnScrollListener(mScrollListener);
        mStrainGridView.setOnItemClickListener(this);

        // Set up ad
        mBannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad can finish loading after the fragment is detached; padding is only
                    // changed while it is still added.
                    if(isAdded()) {
                        super.onAdLoaded();
                        // Extend grid view so results aren't hidden by ad
                        mStrainGridView.setPadding(
                            mStrainGridView.getPaddingLeft(),
                            mStrainGridView.getPaddingTop(),
                            mStrainGridView.getPaddingRight(),
                            mBannerAd.getHeight());
                    }
                }
        });

        // Create an ad request.
        PublisherAdRequest.Builder requestBuilder = new PublisherAdRequest.Builder();
        for (String keyword : getBannerAdKeywords()) {
            requestBuilder.addKeyword(keyword);
        }
        PublisherAdRequest request = requestBuilder
            .build();

        // Start loading the ad in the background.
        mBannerAd.loadAd(request);
    }

    /**
     * Fetches only when nothing is shown yet and no fetch is running, so returning to the screen
     * keeps loaded pages, while a fetch cut off with a destroyed view is started again.
     */
    @Override
    public void onResume() {
        super.onResume();

        // If there are no items yet, fetch them
        if(mAdapter.isEmpty() && (mSearchSubscription == null || mSearchSubscription.isUnsubscribed())) {
            fetchStrains();
        }
    }

    protected List<String> getBannerAdKeywords() {
        return new ArrayList<String>(){{
            add("explore");
        }};
    }

    @OnClick public void onSuggestStrain() {
        // A missing request and empty search text both pass "" to the suggestion screen.
        String searchText = mSearchRequest == null || TextUtils.isEmpty(mSearchRequest.getSearch())
                ? ""
                : mSearchRequest.getSearch();

        NavigationUtils.goToSuggestStrain(getActivity(), searchText);
    }

    private void clearResults() {
        // A page still loading is dropped so it cannot land in the new results.
        RxUtils.SafeUnsubscribe(mSearchSubscription);
        mHasMore = false;
        // Reset together with the adapter so the scroll listener's paging starts over for the new
        // results.
        mScrollListener.reset();
        mAdapter.clear();
    }

    private void toggleLoading(boolean isLoading) {
        mSwipeRefreshLayout.setRefreshing(isLoading);

        if(isLoading) {
            // Removing the empty view alone would leave it on screen, so it is hidden first.
            mEmptyContainer.setVisibility(View.GONE);

            // Don't let the "empty" view show while loading
            mStrainGridView.setEmptyView(null);
        } else {
            // Restored after loading so a result with no strains shows mEmptyContainer.
            mStrainGridView.setEmptyView(mEmptyContainer);
        }
    }

    /**
     * Fetch latest strains using {@code mSearchRequest}.
     */
    protected void fetchStrains() {
        toggleLoading(true);

        // Build default request if one wasn't passed in
        if(mSearchRequest == null) {
            // Default request: page 0, STRAINS_PER_PAGE items, remaining criteria null.
            mSearchRequest = new SearchStrainsRequest(0, STRAINS_PER_PAGE, null, null, null);
        }

        // Sanity check take. Should always be >0
        if(mSearchRequest.getTake() == 0) {
            // A take of 0 becomes 48, so a request passed in without a page size still returns
            // results.
            mSearchRequest.setTake(STRAINS_PER_PAGE);
        }

        // If request page is not yet set then it's either a new search, refresh, or initial fetch.
        // This will only be true when refreshing or searching; so let's clear results
        if(mSearchRequest.getPage() == 0) {
            // Clearing happens before the request, so old results vanish while the first page
            // loads and stay gone if it fails.
            clearResults();
        }

        // The subscription ends at DESTROY_VIEW, so a result arriving after that is never
        // delivered.
        mSearchSubscription = getApi()
            .searchStrains(mSearchRequest)
            .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
            .subscribe(this::onSearchStrainsSuccess, this::onSearchStrainsFail);
    }

    private void onSearchStrainsFail(Throwable error) {
        Timber.e(error, "StrainGridBaseFragment.searchStrains fail");
        // Only the spinner stops; results already shown stay and mHasMore keeps its previous
        // value.
        toggleLoading(false);
    }

    private void onSearchStrainsSuccess(SearchStrainsResponse result) {
        // Make note if there are more results to fetch
        mHasMore = result.getPagingContext().getHasNextPage();

        // Update view
        populate(result);

        // Clear loading spinner
        toggleLoading(false);
    }

    protected void populate(SearchStrainsResponse result) {
        // Always appends; clearing for page 0 is done in fetchStrains before the request.
        mAdapter.addAll(result.getStrains());
    }

    protected boolean hasItems() {
        // Null-safe so it can be called before onViewCreated creates the adapter.
        return mAdapter != null && mAdapter.getCount() > 0;
    }

    @Override
    public void onRefresh() {
        // Refresh data with existing request, starting from the first page
        mSearchRequest.setPage(0);

        fetchStrains();
    }

    @Override public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Strain strain = mAdapter.getItem(position);

        NavigationUtils.goToStrain(getActivity(), strain.getSlug());
        _analytics.explore.trackStrainClick(strain);
    }

    protected void onScroll(boolean isScrollingDown, int position) {
    }
}
