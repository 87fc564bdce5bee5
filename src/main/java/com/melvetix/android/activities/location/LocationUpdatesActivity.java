/*
 * Shows a location's updates feed for the slug from the base class and logs an updates view to
 * dispensary insights.
 */
package com.melvetix.android.activities.location;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvetix.android.fragments.location.LocationUpdatesFragment;
import com.melvetix.android.vnext.insights.DispensaryInsights;

public class LocationUpdatesActivity extends LocationSlugActivity {

    // Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DispensaryInsights.getDispensaryInsights().logUpdates(getSlug());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logged here too because a reused instance that receives a new intent does not run
        // onCreate; onCreate runs again after recreation and logs once more.
        DispensaryInsights.getDispensaryInsights().logUpdates(getSlug());
    }

    @Override
    protected Fragment getContentFragmentInstance(String locationSlug) {
        return LocationUpdatesFragment.newInstance(locationSlug);
    }

}
