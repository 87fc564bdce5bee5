/*
 * Base for fragments tied to one strain: reads the strain slug from the arguments once on creation
 * and returns it to subclasses through getSlug and to the analytics interface through
 * getStrainSlug.
 */
package com.melvetix.android.fragments.strain;

import android.os.Bundle;

import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.vnext.services.analytics.Analyzable;

public abstract class StrainSlugFragment extends BaseFragment implements Analyzable.Strain {
    protected static final String STRAIN_SLUG_EXTRA = "extra_strain_slug";
    private String mSlug;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set only once; stays null when the arguments are absent or lack the key.
        if (mSlug == null && getArguments() != null) {
            mSlug = getArguments().getString(STRAIN_SLUG_EXTRA);
        }
    }

    public String getSlug() {
        return mSlug;
    }

    @Override
    public String getStrainSlug() {
        return mSlug;
    }
}
