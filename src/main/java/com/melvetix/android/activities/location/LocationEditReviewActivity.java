/*
 * Hosts the review-editing fragment for the location slug supplied by the base class, passing
 * along a boolean read from the REVIEW_IS_LP extra.
 */
package com.melvetix.android.activities.location;

import android.support.v4.app.Fragment;

import com.melvetix.android.fragments.location.LocationEditReviewFragment;

public class LocationEditReviewActivity extends LocationSlugActivity {

    // Public
    public static final String REVIEW_IS_LP = "extra_review_lp";

    // Protected
    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }

    @Override
    protected Fragment getContentFragmentInstance( String locationSlug ) {
        // Get extras
        boolean isLp = getIntent().getBooleanExtra( REVIEW_IS_LP, false );
        return LocationEditReviewFragment.newInstance( locationSlug, isLp );
    }

}
