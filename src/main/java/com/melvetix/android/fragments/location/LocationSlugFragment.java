/*
 * Base for fragments tied to one location slug. The slug is read from the arguments at creation
 * and returned both by getSlug and as the analytics dispensary slug.
 */
package com.melvetix.android.fragments.location;

import android.os.Bundle;

import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.vnext.services.analytics.Analyzable;

public abstract class LocationSlugFragment extends BaseFragment implements Analyzable.Dispensary {
    protected static final String LOCATION_SLUG_EXTRA = "extra_location_slug";

    protected String mSlug;

    public String getSlug() {
        return mSlug;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the slug only if none is set yet and arguments exist; otherwise it stays null.
        if (mSlug == null && getArguments() != null) {
            mSlug = getArguments().getString(LOCATION_SLUG_EXTRA);
        }
    }

    @Override
    public String getDispensarySlug() {
        return mSlug;
    }
}
