/*
 * Shows a paged list of articles, either filtered by a category slug or tag or unfiltered, and for
 * the unfiltered list with a header it adds a sections submenu and a search box. onViewCreated
 * wires the list, pull-to-refresh, endless scrolling and a banner ad, then loads page 0. Every
 * later load goes through fetch, which runs the plain listing when no query is set and the global
 * search otherwise. A page-0 load first cancels the pending load and empties the adapter. Each
 * response sets mHasMore, which the scroll listener reads before asking for the next page.
 */
package com.melvetix.android.fragments.learn;

import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;
import com.melvetix.android.adapters.learn.ArticleAdapter;
import com.melvetix.android.api.response.learn.ArticleCategoryResponse;
import com.melvetix.android.api.response.learn.ArticleListResponse;
import com.melvetix.android.api.response.learn.ArticleResponse;
import com.melvetix.android.api.response.search.SearchResponse;
import com.melvetix.android.api.response.search.SearchResultResponse;
import com.melvetix.android.components.EndlessScrollListener;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

/**
 * Acts as its own refresh, search-close, query-text and item-click listener, and each of these
 * handlers either restarts or extends the current load.
 */
public class ArticleListFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener, AdapterView.OnItemClickListener {

    /**
     * The three argument keys are written by newInstance and read back in onCreate.
     */
    public static final String ARTICLE_CATEGORY_EXTRA = "extra_article_category";
    public static final String ARTICLE_TAG_EXTRA = "extra_article_tag";
    public static final String ARTICLE_SHOW_HEADER_EXTRA = "extra_article_show_header";

    /**
     * Page size for both modes; the listing turns a page into an offset, so page 2 asks for items
     * 20 to 29.
     */
    private static final int ARTICLES_PER_PAGE = 10;

    @BindView(R.id.swipe_refresh) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty) View mEmptyContainer;
    @BindView(R.id.list) ListView mArticlesListView;
    @BindView(R.id.publisherAdView) PublisherAdView mBannerAd;

    private EndlessScrollListener mScrollListener;
    /**
     * Handed to the adapter as its item list; items are added and cleared only through adapter
     * calls.
     */
    private List<ArticleResponse> mArticles = new ArrayList<>();
    /**
     * Null until sections arrive; a submenu item's id is its index in this list.
     */
    private List<ArticleCategoryResponse> mSections;

    private String mSlug;
    private String mTag;
    private boolean mShowHeader;

    private ArticleAdapter mAdapter;
    /**
     * Null until the first response and set to false by clearResults; the scroll listener reads it
     * to decide whether another page may be requested.
     */
    private Boolean mHasMore;
    /**
     * Null or empty means listing mode; any other value means fetch runs a search.
     */
    private String mQueryString;
    /**
     * Holds the most recent page load so that clearResults can cancel it.
     */
    private Subscription mArticlesSubscription;

    private SearchView mSearchView;
    private MenuItem mSectionMenuItem;

    /**
     * A null category and a null tag give the unfiltered list; showHeader also decides whether the
     * options menu appears.
     */
    public static ArticleListFragment newInstance(final String category, final String tag, final boolean showHeader) {
        final ArticleListFragment fragment = new ArticleListFragment();
        final Bundle args = new Bundle();
        args.putString(ARTICLE_CATEGORY_EXTRA, category);
        args.putString(ARTICLE_TAG_EXTRA, tag);
        args.putBoolean(ARTICLE_SHOW_HEADER_EXTRA, showHeader);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSlug = getArguments() != null ? getArguments().getString(ARTICLE_CATEGORY_EXTRA) : null;
        mTag = getArguments() != null ? getArguments().getString(ARTICLE_TAG_EXTRA) : null;
        // Without arguments the header defaults to shown, and the slug and tag stay null.
        mShowHeader = (getArguments() == null || getArguments().getBoolean(ARTICLE_SHOW_HEADER_EXTRA, true));

        // Title is derived from the category slug or tag, e.g. "cannabis-101" -> "Cannabis 101"
        final String toolbarTitle = FormatUtils.coalesce(mSlug, mTag);
        if (toolbarTitle != null && getSupportActionBar() != null) {
            final String titleString = toolbarTitle.replace("-", " ");
            // Only the first character is title-cased; the rest of the string keeps its case.
            final String capitalizedTitleString = Character.toTitleCase(titleString.charAt(0)) + titleString.substring(1);
            getSupportActionBar().setTitle(capitalizedTitleString);
        }

        // Sections and search only make sense for the unfiltered list, so filtered lists get no
        // options menu.
        if (mShowHeader && mSlug == null && mTag == null) {
            setHasOptionsMenu(true);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_article_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener supplies the page number, and fetch sends it to whichever mode is current,
        // so scrolling during a search keeps searching.
        mScrollListener = new EndlessScrollListener() {
            @Override
            protected boolean hasMore() {
                return mHasMore;
            }

            @Override
            public void onLoadMore(int page) {
                fetch(page);
            }
        };

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.pull_to_refresh_color_1,
                R.color.pull_to_refresh_color_2,
                R.color.pull_to_refresh_color_3,
                R.color.pull_to_refresh_color_4);

        mAdapter = new ArticleAdapter(getActivity(), mArticles, mShowHeader, false);
        mArticlesListView.setAdapter(mAdapter);
        // The empty view is detached again by toggleLoading while a load runs.
        mArticlesListView.setEmptyView(mEmptyContainer);
        mArticlesListView.setOnScrollListener(mScrollListener);
        mArticlesListView.setOnItemClickListener(this);

        mBannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The ad callback can arrive after the fragment has left its activity, and then
                // the list must not be touched.
                if (isAdded()) {
                    super.onAdLoaded();
                    // Keep the last list items visible above the banner
                    mArticlesListView.setPadding(mArticlesListView.getPaddingLeft(), mArticlesListView.getPaddingTop(),
                            mArticlesListView.getPaddingRight(), mBannerAd.getHeight());
                }
            }
        });
        final PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        mBannerAd.loadAd(adRequest);

        // The first load is always the listing at page 0, which also clears any earlier items.
        fetchArticles(0);
    }

    /**
     * Bound until DESTROY_VIEW. On failure the error is only logged and the sections submenu stays
     * empty.
     */
    private void fetchSections() {
        getApi().getArticleCategories()
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::populateSections,
                        e -> Timber.e(e, "ArticleListFragment.fetchSections fail"));
    }

    /**
     * Clearing the submenu first stops repeated menu creation from stacking duplicate entries.
     * Each icon is chosen by a case-insensitive name match, so "headlines" gets the news icon, and
     * an unknown name keeps the default icon.
     */
    private void populateSections(final List<ArticleCategoryResponse> sections) {
        mSections = sections;
        mSectionMenuItem.getSubMenu().clear();
        // Submenu item ids are the indices into mSections
        for (int i = 0; i < sections.size(); i++) {
            final ArticleCategoryResponse section = sections.get(i);
            int icon = R.drawable.ic_article_section_all;
            if ("Cannabis 101".equalsIgnoreCase(section.getName())) {
                icon = R.drawable.ic_article_section_cannabis;
            } else if ("Headlines".equalsIgnoreCase(section.getName())) {
                icon = R.drawable.ic_article_section_news;
            } else if ("Lifestyle".equalsIgnoreCase(section.getName())) {
                icon = R.drawable.ic_article_section_lifestyle;
            } else if ("Health".equalsIgnoreCase(section.getName())) {
                icon = R.drawable.ic_article_section_medical;
            } else if ("Industry".equalsIgnoreCase(section.getName())) {
                icon = R.drawable.ic_article_section_industry;
            } else if ("Strains".equalsIgnoreCase(section.getName())) {
                icon = R.drawable.ic_article_section_melvetix;
            } else if ("Offbeat".equalsIgnoreCase(section.getName())) {
                icon = R.drawable.ic_article_section_offbeat;
            }
            // Group 0, with item id and order both i, so the menu keeps the server order and the
            // id leads straight back to mSections.
            mSectionMenuItem.getSubMenu().add(0, i, i, section.getName()).setIcon(icon);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (isAdded()) {
            inflater.inflate(R.menu.learn, menu);

            // Must be assigned before fetchSections, because populateSections writes into this
            // item's submenu.
            mSectionMenuItem = menu.findItem(R.id.action_sections);
            fetchSections();

            final MenuItem searchItem = menu.findItem(R.id.action_search);
            if (searchItem != null) {
                mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
                mSearchView.setIconified(true);
                mSearchView.setQueryHint(getString(R.string.article_list_search_hint));
                // Restores a query kept across menu recreation without submitting it again.
                mSearchView.setQuery(mQueryString, false);
                mSearchView.setOnQueryTextListener(this);
                mSearchView.setOnCloseListener(this);
            }
        }
    }

    /**
     * An item whose id is a valid index into mSections is treated as a section entry.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The sections item itself is excluded, because its own id could fall inside the index
        // range. For example, choosing submenu id 1 opens the second section's slug.
        if (item.getItemId() != R.id.action_sections && mSections != null
                && item.getItemId() >= 0 && item.getItemId() < mSections.size()) {
            final ArticleCategoryResponse section = mSections.get(item.getItemId());
            NavigationUtils.goToArticlesForCategory(getActivity(), section.getSlug(), false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetch(final int page) {
        // TextUtils.isEmpty treats both null and "" as no query.
        if (TextUtils.isEmpty(mQueryString)) {
            fetchArticles(page);
        } else {
            searchArticles(page);
        }
    }

    private void fetchArticles(final int page) {
        // The loading state is set before clearResults so that the emptied list does not flash the
        // empty view.
        toggleLoading(true);
        if (page == 0) {
            clearResults();
        }

        // Page 3 becomes offset 30 with limit 10; the tag and slug narrow the results, and null
        // leaves that filter off.
        mArticlesSubscription = getApi().searchNews(page * ARTICLES_PER_PAGE, ARTICLES_PER_PAGE, mTag, null, mSlug)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onSearchNewsSuccess, this::onSearchNewsFail);
    }

    private void onSearchNewsSuccess(final ArticleListResponse articleListResponse) {
        toggleLoading(false);
        populate(articleListResponse);
    }

    private void onSearchNewsFail(final Throwable e) {
        Timber.e(e, "searchNews fail");
        toggleLoading(false);
    }

    private void populate(final ArticleListResponse articleListResponse) {
        // The paging flag is updated before the items are appended, so the scroll listener sees
        // the new value for the next page.
        mHasMore = articleListResponse.getPagingContext().getHasNextPage();
        mAdapter.addAll(articleListResponse.getArticles());
    }

    /**
     * While loading, the empty view is hidden and detached so that an emptied list does not show
     * it. Once loading ends, the empty view is reattached and shows only if no items arrived.
     */
    private void toggleLoading(final boolean isLoading) {
        if (isLoading) {
            mEmptyContainer.setVisibility(View.GONE);
            mArticlesListView.setEmptyView(null);
        } else {
            mArticlesListView.setEmptyView(mEmptyContainer);
        }
        mSwipeRefreshLayout.setRefreshing(isLoading);
    }

    /**
     * mHasMore is set to false so the scroll listener requests nothing more until the new first
     * page reports its paging. A page still loading is dropped so it cannot land in the new list.
     */
    private void clearResults() {
        RxUtils.SafeUnsubscribe(mArticlesSubscription);
        mHasMore = false;
        mScrollListener.reset();
        mAdapter.clear();
    }

    @Override
    public boolean onQueryTextSubmit(final String s) {
        // A whitespace-only query becomes "" and is still searched here, but fetch treats "" as
        // listing mode for later pages and for refresh.
        mQueryString = (s != null) ? s.trim() : null;
        searchArticles(0);
        // Removes focus from the search field once the search starts.
        mSearchView.clearFocus();
        return true;
    }

    @Override
    public boolean onQueryTextChange(final String s) {
        // Returning false leaves typing to the SearchView's default handling; only a submit starts
        // a search.
        return false;
    }

    private void searchArticles(final int page) {
        toggleLoading(true);
        if (page == 0) {
            clearResults();
        }

        // Unlike the listing, this call passes the page index itself rather than an offset;
        // "content" is passed as given.
        mArticlesSubscription = getApi().searchGlobal(mQueryString, page, ARTICLES_PER_PAGE, "content")
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onSearchGlobalSuccess, this::onSearchGlobalFail);
    }

    private void onSearchGlobalFail(final Throwable e) {
        toggleLoading(false);
        Timber.e(e, "searchGlobal failed");
    }

    private void onSearchGlobalSuccess(final SearchResponse searchResponse) {
        toggleLoading(false);
        mHasMore = searchResponse.getPagingContext().getHasNextPage();
        // Each result is wrapped as an ArticleResponse with title, image and slug, so the same
        // adapter and click handler serve both modes.
        for (final SearchResultResponse resultResponse : searchResponse.getResults()) {
            mAdapter.add(new ArticleResponse(resultResponse.getTitle(), resultResponse.getPrimaryImage(),
                    resultResponse.getSlug()));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current mode, listing or search, from page 0.
        fetch(0);
    }

    @Override
    public boolean onClose() {
        // Clearing the query makes fetch switch back to the listing. Returning false lets the
        // SearchView carry out its default close behaviour.
        mQueryString = null;
        fetch(0);
        return false;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The position is passed unchanged to the adapter, and the article opens by its slug.
        final ArticleResponse article = mAdapter.getItem(position);
        NavigationUtils.goToArticle(getActivity(), article.getSlug());
    }
}
