/*
 * Supplies a two-page pager: position 0 holds a map fragment and position 1 a list fragment, each
 * with a tab title from string resources. getCount fixes the page count at 2, so the pager asks
 * only for those two positions, and both switches return null for any other position.
 */
package com.melvetix.android.adapters.doctor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvetix.android.R;
import com.melvetix.android.fragments.doctor.finder.DoctorFinderChildFragment;
import com.melvetix.android.fragments.doctor.finder.DoctorFinderListFragment;
import com.melvetix.android.fragments.doctor.finder.DoctorFinderMapFragment;

public class DoctorFinderPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both switches use these positions, which keeps each fragment paired with its tab title.
     */
    private static final int MAP_POSITION = 0;
    private static final int LIST_POSITION = 1;

    private final Context mContext;

    public DoctorFinderPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

        mContext = context;
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager does not already hold that
     * page's fragment, so each call builds a new instance.
     */
    @Override
    public Fragment getItem(int position) {
        DoctorFinderChildFragment childFragment = null;

        switch (position) {
            case MAP_POSITION: {
                childFragment = DoctorFinderMapFragment.newInstance();
                break;
            }
            case LIST_POSITION: {
                childFragment = DoctorFinderListFragment.newInstance();
                break;
            }
        }

        return childFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;

        switch (position) {
            case MAP_POSITION: {
                title = mContext.getString(R.string.find_tab_map);
                break;
            }
            case LIST_POSITION: {
                title = mContext.getString(R.string.find_tab_list);
                break;
            }
        }

        return title;
    }

    @Override
    public int getCount() {
        // Must match the positions handled in getItem and getPageTitle.
        return 2;
    }
}
