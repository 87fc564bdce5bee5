/*
 * Shows one review of the location whose slug the base class supplies, using a review object
 * passed in the intent or else a review id for the fragment to load.
 */
package com.melvetix.android.activities.location;

import android.support.v4.app.Fragment;

import com.melvetix.android.api.response.location.LocationReviewResponse;
import com.melvetix.android.fragments.location.LocationReviewDetailFragment;

public class LocationReviewDetailActivity extends LocationSlugActivity {

    // Public
    public static final String REVIEW_OBJECT_EXTRA = "extra_review_object";
    public static final String REVIEW_ID_EXTRA = "extra_review_id";

    // Protected
    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }

    @Override
    protected boolean shouldDisplayAuthStateErrors() {
        return true;
    }

    @Override
    protected Fragment getContentFragmentInstance( String locationSlug ) {
        // Get extras
        LocationReviewResponse review = ( LocationReviewResponse )getIntent().getSerializableExtra( REVIEW_OBJECT_EXTRA );
        // An absent id defaults to 0; the id is used only when no review object was supplied.
        long reviewId = getIntent().getLongExtra( REVIEW_ID_EXTRA, 0 );

        // A supplied object takes precedence, so when both extras are present the id is ignored.
        if ( review != null ) {
            return LocationReviewDetailFragment.newInstance( locationSlug, review );
        }
        else {
            return LocationReviewDetailFragment.newInstance( locationSlug, reviewId );
        }
    }
}
