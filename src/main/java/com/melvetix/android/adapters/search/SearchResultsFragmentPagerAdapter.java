/*
 * Feeds a pager of search result tabs, each page a SearchResultsFragment created with a result
 * type filter. With no filter type, the pager shows five tabs in SEARCH_TYPES order, and getItem
 * maps each position to a type. With a filter type, it shows one page limited to that type.
 */
package com.melvetix.android.adapters.search;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.melvetix.android.R;
import com.melvetix.android.fragments.search.SearchResultsFragment;

public class SearchResultsFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Tab title string ids. Their order must match the position switch in getItem; for example,
     * position 1 is titled strain and loads "strain" results.
     */
    private static final int[] SEARCH_TYPES = new int[] {
            R.string.global_search_type_all,
            R.string.global_search_type_strain,
            R.string.global_search_type_store,
            R.string.global_search_type_content,
            R.string.global_search_type_review,
    };

    private final Context mContext;
    private final String mFilterType;

    public SearchResultsFragmentPagerAdapter(Context context, FragmentManager fm, String filterType) {
        super(fm);

        // Holds the application context, which outlives the caller's context, for title lookups.
        mContext = context.getApplicationContext();
        mFilterType = filterType;
    }

    @Override
    public int getCount() {
        // With a fixed filter, the single page is position 0, so its title comes from the first
        // SEARCH_TYPES entry.
        return TextUtils.isEmpty(mFilterType) ? SEARCH_TYPES.length : 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(SEARCH_TYPES[position]);
    }

    public int getPageType(int position) {
        return SEARCH_TYPES[position];
    }

    @Override
    public Fragment getItem(int position) {
        String filterType = mFilterType;

        // Without a fixed filter, each tab maps to its own result type
        if (TextUtils.isEmpty(filterType)) {
            switch (position) {
                case 0:
                    // Position 0 is the all-types tab, so its fragment gets a null filter.
                    filterType = null;
                    break;
                case 1:
                    filterType = "strain";
                    break;
                case 2:
                    filterType = "store";
                    break;
                case 3:
                    filterType = "article";
                    break;
                case 4:
                    // The review-titled tab loads "log" results.
                    filterType = "log";
                    break;
            }
        }

        return SearchResultsFragment.newInstance(filterType);
    }
}
