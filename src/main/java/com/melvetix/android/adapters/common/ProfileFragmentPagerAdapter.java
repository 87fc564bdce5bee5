/*
 * Abstract FragmentPagerAdapter that adds no behavior; subclasses supply getItem and getCount.
 */
package com.melvetix.android.adapters.common;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class ProfileFragmentPagerAdapter extends FragmentPagerAdapter {
    public ProfileFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
