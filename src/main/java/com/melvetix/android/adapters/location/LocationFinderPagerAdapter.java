/*
 * Drives the three tabs of a location finder: map, list and deals. FragmentPagerAdapter calls
 * getItem only when its fragment manager has no fragment for a position, and instantiateItem then
 * records whatever fragment is actually used. After a state restore, the manager's restored
 * fragments therefore replace the constructor's instances in the fields, and the getters and
 * useNewTypeFilter reach the fragments on screen. Titles come from string resources by position.
 */
package com.melvetix.android.adapters.location;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.melvetix.android.R;
import com.melvetix.android.fragments.location.finder.LocationFinderListFragment;
import com.melvetix.android.fragments.location.finder.LocationFinderMapFragment;
import com.melvetix.android.vnext.api.models.LocationType;
import com.melvetix.android.vnext.fragments.DealsListFragment;

/**
 * Three fixed tabs. Their fragments are created once in the constructor, and the getters return
 * those instances, or the ones the fragment manager restored in their place.
 */
public class LocationFinderPagerAdapter extends FragmentPagerAdapter {

    /**
     * These positions set the tab order used by getItem, instantiateItem and getPageTitle;
     * getCount must stay equal to their number.
     */
    public static final int MAP_POSITION = 0;
    public static final int LIST_POSITION = 1;
    public static final int DEALS_POSITION = 2;

    private LocationFinderMapFragment lfmFragment;
    private LocationFinderListFragment lflFragment;
    private DealsListFragment dlFragment;
    private final Context mContext;

    public LocationFinderPagerAdapter(Context context, FragmentManager fm, LocationType locationType) {
        super(fm);
        mContext = context;
        lfmFragment = LocationFinderMapFragment.newInstance();
        // The list fragment starts with both arguments null.
        lflFragment = LocationFinderListFragment.newInstance(null, null);
        dlFragment = DealsListFragment.newInstance(locationType);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case MAP_POSITION:
                return lfmFragment;
            case LIST_POSITION:
                return lflFragment;
            case DEALS_POSITION:
                return dlFragment;
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either the fragment the manager already holds for this position or the
        // result of getItem. Without storing it, the fields could keep constructor instances that
        // are never attached after a restore.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position){
            case MAP_POSITION:
                lfmFragment = (LocationFinderMapFragment) fragment;
                break;
            case LIST_POSITION:
                lflFragment = (LocationFinderListFragment) fragment;
                break;
            case DEALS_POSITION:
                dlFragment = (DealsListFragment) fragment;
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position){
            case MAP_POSITION:
                title = mContext.getString(R.string.find_tab_map);
                break;
            case LIST_POSITION:
                title = mContext.getString(R.string.find_tab_list);
                break;
            case DEALS_POSITION:
                title = mContext.getString(R.string.find_tab_deals);
                break;
        }

        return title;
    }

    /**
     * Acts on whichever deals fragment the field holds: the constructor's instance until
     * instantiateItem has run for the deals tab.
     */
    public void useNewTypeFilter(LocationType locationType) {
        this.dlFragment.setNewTypeFilter(locationType);
    }

    public LocationFinderMapFragment getMapFragment() {
        return lfmFragment;
    }

    public LocationFinderListFragment getListFragment() {
        return lflFragment;
    }

    public DealsListFragment getDealsFragment() {
        return dlFragment;
    }

    @Override
    public int getCount() {
        // Must match the three position constants; a fourth position would get a null fragment and
        // title.
        return 3;
    }
}
