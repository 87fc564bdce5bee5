/*
 * Shows contact details for the location whose slug the base class supplies, forwarding an
 * optional serialized details object from the intent to the contact fragment.
 */
package com.melvetix.android.activities.location;

import android.support.v4.app.Fragment;

import com.melvetix.android.api.response.location.LocationDetailsResponse;
import com.melvetix.android.fragments.location.LocationContactFragment;

public class LocationContactActivity extends LocationSlugActivity {

    // Public
    public static final String LOCATION_DETAILS_EXTRA = "extra_location_details";

    // Protected
    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }

    @Override
    protected Fragment getContentFragmentInstance( String locationSlug ) {
        // getSerializableExtra returns null when the extra is absent; the cast accepts that, and
        // null reaches the fragment.
        LocationDetailsResponse location = ( LocationDetailsResponse )getIntent().getSerializableExtra( LOCATION_DETAILS_EXTRA );
        return LocationContactFragment.newInstance( locationSlug, location );
    }
}
