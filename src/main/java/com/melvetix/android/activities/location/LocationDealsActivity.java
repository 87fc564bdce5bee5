/*
 * Hosts a location deals fragment for the slug stored under LocationSlugActivity's extra key, and
 * the toolbar home button works like back.
 */
package com.melvetix.android.activities.location;

import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.fragments.location.LocationDealsFragment;

/**
 * Shows the deals of the location whose slug NavigationUtils.goToLocationDeals hands in.
 */
public class LocationDealsActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, so a restored fragment keeps its state.
        if (savedInstanceState == null) {
            // Only the extra is read; unlike LocationSlugActivity.getSlug, a VIEW intent's path is
            // not used. The second argument to newInstance is always null here.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(), LocationDealsFragment.newInstance(getIntent().getStringExtra(LocationSlugActivity.LOCATION_SLUG_EXTRA), null))
                    .commit();
        }
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
