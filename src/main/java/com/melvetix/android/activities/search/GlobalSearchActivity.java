/*
 * Runs a global search screen. A SearchView in the options menu feeds an autocomplete fragment
 * while the user types. On submit, or on an ACTION_SEARCH intent, it posts a SearchChangedEvent on
 * the bus for the result pages held in a tabbed ViewPager. An optional search-type extra narrows
 * the pager adapter, hides the tabs, changes the hints, and makes item selection return the chosen
 * slug and title to the caller instead of navigating. mQueryString is the shared state read by
 * search(), by the menu setup and by result fragments through getQueryString().
 */
package com.melvetix.android.activities.search;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.adapters.search.SearchResultsFragmentPagerAdapter;
import com.melvetix.android.api.response.search.SearchResultResponse;
import com.melvetix.android.components.tabs.SlidingTabLayout;
import com.melvetix.android.fragments.search.SearchAutocompleteResultsFragment;
import com.melvetix.android.fragments.search.SearchResultsFragment;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.vnext.services.analytics.Analyzable;

import timber.log.Timber;

public class GlobalSearchActivity extends SingleFragmentActivity
        implements ViewPager.OnPageChangeListener,
        android.support.v7.widget.SearchView.OnCloseListener,
        android.support.v7.widget.SearchView.OnQueryTextListener,
        SearchResultsFragment.SearchResultsHost
{
    @SuppressWarnings("unused")
    @BindView(R.id.list_empty) TextView mEmptyTextView;
    @SuppressWarnings("unused")
    @BindView(R.id.global_search_contents) View mContentView;
    @SuppressWarnings("unused")
    @BindView(R.id.global_search_results_pager) ViewPager mViewPager;
    @SuppressWarnings("unused")
    @BindView(R.id.global_search_sliding_tabs) SlidingTabLayout mTabs;

    private SearchAutocompleteResultsFragment mSearchAutocompleteResultsFragment;

    private SearchManager mSearchManager;
    private SearchView mSearchView;
    private final Handler mHandler = new Handler();
    private final Runnable mRunnable = this::search;

    /**
     * Optional result-type filter. When it is present, the activity acts as a picker and returns
     * its choice from onSelectItem.
     */
    public static final String SEARCH_TYPE_EXTRA = "extra_search_type";
    /**
     * Keys under which onSelectItem hands back the chosen item's slug and title in filtered mode.
     */
    public static final String SEARCH_RESULT_EXTRA = "extra_search_result";
    public static final String SEARCH_RESULT_TITLE_EXTRA = "extra_search_result_title";
    private SearchResultsFragmentPagerAdapter mAdapter;

    /**
     * A null or empty value means an unfiltered, all-type search with visible tabs.
     */
    private String mFilterType;

    /**
     * Current query. It is null after onSearchAgain, trimmed when submitted from the SearchView,
     * and kept as given when it comes from an ACTION_SEARCH intent.
     */
    private String mQueryString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_global_search);

        mSearchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        mSearchAutocompleteResultsFragment = new SearchAutocompleteResultsFragment();

        // Must run before the mTabs calls and handleIntent, because both dereference the bound
        // views.
        ButterKnife.bind(this);

        mTabs.setSelectedIndicatorColors(ResourcesCompat.getColor(getResources(), R.color.tab_accent_color, getTheme()));
        mTabs.setCustomTabView(R.layout.tab_item, R.id.tab_text);
        mTabs.setOnPageChangeListener(this);

        handleIntent(getIntent());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.search_autocomplete_frame_layout, mSearchAutocompleteResultsFragment);
        transaction.commit();
    }

    /**
     * Lets the autocomplete frame size to its content so suggestions show. The collapse method
     * sets the height to 0, which hides the list while the fragment stays attached.
     */
    private void expandAutocompleteTable() {
        final FrameLayout layout = (FrameLayout) findViewById(R.id.search_autocomplete_frame_layout);
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(layoutParams);
    }

    private void collapseAutocompleteTable() {
        final FrameLayout layout = (FrameLayout) findViewById(R.id.search_autocomplete_frame_layout);
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
        layoutParams.height = 0;
        layout.setLayoutParams(layoutParams);
    }

    @Override protected void onResume() {
        super.onResume();
        // With a filter type set there is a single result type, so the tabs are hidden and the
        // empty message shows the type-specific hint instead of the general one.
        mTabs.setVisibility(!TextUtils.isEmpty(mFilterType) ? View.GONE : View.VISIBLE);
        mEmptyTextView.setText(!TextUtils.isEmpty(mFilterType) ? getQueryHint() : getString(R.string.global_search_hint_message));
    }

    /**
     * mSearchView exists only once this has run. onQueryTextSubmit calls it without a null check;
     * onSearchAgain checks for null.
     */
    @CallSuper @Override
    public boolean onCreateOptionsMenu(@NonNull final Menu menu) {
        getMenuInflater().inflate(R.menu.global_search, menu);

        final MenuItem actionMenuItem = menu.findItem(R.id.action_search);
        if(actionMenuItem != null) {
            mSearchView = (SearchView) MenuItemCompat.getActionView(actionMenuItem);
            mSearchView.setIconified(false);
            mSearchView.setQueryHint(getQueryHint());
            mSearchView.setQuery(mQueryString, false);
            mSearchView.setSearchableInfo(mSearchManager.getSearchableInfo(getComponentName()));

            mSearchView.setOnQueryTextListener(this);
            mSearchView.setOnCloseListener(this);

            // do this in case it was an intent query.
            if (!TextUtils.isEmpty(mQueryString)) {
                mSearchView.clearFocus();
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The match is case-insensitive, so "STORE" gives the location hint and "strain" the strain
     * hint. A null, empty or other value, such as "log", keeps the default hint.
     */
    private CharSequence getQueryHint() {
        String hint = getString(R.string.global_search_default_hint);
        if(!TextUtils.isEmpty(mFilterType)) {
            if("store".equalsIgnoreCase(mFilterType))
            {
                hint = getString(R.string.global_search_location_hint);
            }
            else if("strain".equalsIgnoreCase(mFilterType))
            {
                hint = getString(R.string.global_search_strain_hint);
            }
        }

        return hint;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent);
    }

    /**
     * Rebuilds the pager adapter for the filter on every call, both from onCreate and from
     * onNewIntent. The filter is read from getIntent(), while the action and query come from the
     * passed intent. Only ACTION_SEARCH sets the query and runs a search.
     */
    private void handleIntent(final Intent intent) {
        Intent activityIntent = getIntent();

        mFilterType = activityIntent.getStringExtra(SEARCH_TYPE_EXTRA);

        mAdapter = new SearchResultsFragmentPagerAdapter(this, getSupportFragmentManager(), mFilterType);
        mViewPager.setAdapter(mAdapter);

        mTabs.setViewPager(mViewPager);

        final String action = intent.getAction();
        if (Intent.ACTION_SEARCH.equals(action)) {
            mQueryString = intent.getStringExtra(SearchManager.QUERY);
            search();
        }
    }

    /**
     * A non-empty query reveals the results container and posts the query on the bus. A null or
     * empty query resets the screen through onSearchAgain instead.
     */
    private void search() {
        if(!TextUtils.isEmpty(mQueryString)) {
            Timber.d("executing search: %s", mQueryString);
            mContentView.setVisibility(View.VISIBLE);
            getBus().post(new SearchChangedEvent(mQueryString));
        }
        else {
            onSearchAgain();
        }
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // Trimming makes input of only spaces empty. For example, "   " becomes "", so search()
        // falls through to onSearchAgain rather than posting a blank query.
        mQueryString = query != null ? query.trim() : null;

        collapseAutocompleteTable();
        search();
        _analytics.search.trackQuerySubmit(mQueryString);
        // Clearing focus dismisses the keyboard. Returning true tells the SearchView that the
        // submit was handled here.
        mSearchView.clearFocus();

        return true;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        // Any non-empty text, even spaces, is sent untrimmed to the autocomplete fragment, and
        // clearing the field hides the list. Returning false leaves the SearchView's default
        // suggestion handling in place.
        if(query != null && query.length() > 0) {
            expandAutocompleteTable();
            mSearchAutocompleteResultsFragment.searchForTerm(query);
        } else {
            collapseAutocompleteTable();
        }

        return false;
    }

    @Override
    public boolean onClose() {
        // Returning false lets the SearchView carry out its default close behaviour.
        return false;
    }

    /**
     * Resets to the empty state: it clears the query, hides the results, and re-expands the
     * SearchView for new input once the menu has created it.
     */
    @Override
    public void onSearchAgain() {
        mQueryString = null;
        mContentView.setVisibility(View.GONE);
        if (mSearchView != null) {
            mSearchView.onActionViewExpanded();
        }
    }

    @Override
    public String getQueryString() {
        return mQueryString;
    }

    @Override
    public void onRefresh() {
        search();
    }

    @Override
    public void onSelectItem(final SearchResultResponse response) {
        // In unfiltered mode the activity navigates by item type. Content, article and log items
        // open their URL, while store and strain items open by slug. Any other type does nothing.
        if(TextUtils.isEmpty(mFilterType)) {
            if("content".equalsIgnoreCase(response.getItemType())
                    || "article".equalsIgnoreCase(response.getItemType())) {
                NavigationUtils.goToAppLinkOrWeb(this, response.getUrl());
            }
            else if("store".equalsIgnoreCase(response.getItemType())) {
                NavigationUtils.goToLocation(this, response.getSlug());
            }
            else if("strain".equalsIgnoreCase(response.getItemType())) {
                NavigationUtils.goToStrain(this, response.getSlug());
            }
            else if("log".equalsIgnoreCase(response.getItemType())) {
                NavigationUtils.goToAppLinkOrWeb(this, response.getUrl());
            }
        } else {
            // Picker mode: the slug and title go back to the caller with RESULT_OK and the
            // activity closes. A null response still returns RESULT_OK, but with no extras.
            final Intent intent = new Intent();
            if(response != null) {
                intent.putExtra(SEARCH_RESULT_EXTRA, response.getSlug());
                intent.putExtra(SEARCH_RESULT_TITLE_EXTRA, response.getTitle());
            }

            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override public void onPageSelected(final int position) {

        Analyzable.SearchTab tab;
        // Page positions map to analytics tabs: 1 is strains, 2 locations, 3 articles and 4
        // reviews. Position 0, or any other value, is tracked as ALL.
        switch (position) {
            case 1:
                tab = Analyzable.SearchTab.STRAINS;
                break;
            case 2:
                tab = Analyzable.SearchTab.LOCATIONS;
                break;

            case 3:
                tab = Analyzable.SearchTab.ARTICLES;
                break;

            case 4:
                tab = Analyzable.SearchTab.REVIEWS;
                break;

            default:
                tab = Analyzable.SearchTab.ALL;
        }

        if (null != tab) {
            _analytics.search.trackTabClick(tab);
        }
    }

    @Override public void onPageScrollStateChanged(final int state) {
        // not used
    }

    @Override public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // not used
    }
}
