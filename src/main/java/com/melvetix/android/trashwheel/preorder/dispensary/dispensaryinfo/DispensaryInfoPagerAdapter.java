/*
 * Supplies the four tabs of the dispensary screen, creating a fragment and a tab title for each
 * page. The pages list fixes the order, so positions 0 to 3 map to DETAILS, DEALS, UPDATES and
 * REVIEWS, and getPage and indexOfPage convert between the two. Fragment arguments are built with
 * Henson intent builders from the shared instance state's slug and storeId, then read back as the
 * intent's extras.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvetix.android.R;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.DispensaryInfoListFragment;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews.DispensaryReviewsFragment;
import com.melvetix.android.trashwheel.util.ResourceProvider;

import java.util.Arrays;
import java.util.List;

import melvetix.android.Henson;

public class DispensaryInfoPagerAdapter extends FragmentPagerAdapter {

    public enum Page {
        DETAILS, DEALS, UPDATES, REVIEWS
    }

    private final ResourceProvider resourceProvider = ResourceProvider.getInstance();
    /**
     * This order sets the tab order. getItem, getPageTitle, getPage and indexOfPage all index into
     * this list, so reordering it moves the tabs in all of them at once.
     */
    private final List<Page> pages = Arrays.asList(Page.DETAILS, Page.DEALS, Page.UPDATES, Page.REVIEWS);
    private final DispensaryInfoInstanceState dispensaryInfoInstanceState;

    public DispensaryInfoPagerAdapter(FragmentManager fm, DispensaryInfoInstanceState dispensaryInfoInstanceState) {
        super(fm);
        this.dispensaryInfoInstanceState = dispensaryInfoInstanceState;
    }

    @Override
    public Fragment getItem(int position) {
        Page page = pages.get(position);
        MelvetixApplication app = MelvetixApplication.getInstance();
        Fragment fragment;
        Bundle fragmentArgs;

        // The reviews tab needs only the slug, so it gets a DispensaryReviewsFragment.
        if (page == Page.REVIEWS) {
            fragmentArgs = Henson.with(app).gotoDispensaryReviewsFragment()
                    .dispensarySlug(dispensaryInfoInstanceState.slug)
                    .build()
                    .getExtras();
            fragment = new DispensaryReviewsFragment();
        } else {
            // DETAILS, DEALS and UPDATES share DispensaryInfoListFragment and differ only in the
            // selectedPage argument; for example, position 1 builds a list fragment with
            // selectedPage DEALS.
            fragmentArgs = Henson.with(app).gotoDispensaryInfoListFragment()
                    .selectedPage(page)
                    .slug(dispensaryInfoInstanceState.slug)
                    .storeId(dispensaryInfoInstanceState.storeId)
                    .build()
                    .getExtras();
            fragment = new DispensaryInfoListFragment();
        }

        // The Intent only carries the extras; its Bundle becomes the fragment's arguments.
        fragment.setArguments(fragmentArgs);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        Page page = pages.get(position);
        switch (page) {
            case DETAILS:
                return resourceProvider.getString(R.string.details);
            case DEALS:
                return resourceProvider.getString(R.string.deals);
            case UPDATES:
                return resourceProvider.getString(R.string.updates);
            case REVIEWS:
                return resourceProvider.getString(R.string.reviews);
            default:
                // Not reached for the current enum values, since every case above returns.
                return null;
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    public Page getPage(int position) {
        // Positions outside 0 to 3 throw IndexOutOfBoundsException.
        return pages.get(position);
    }

    public int indexOfPage(Page page) {
        return pages.indexOf(page);
    }
}
