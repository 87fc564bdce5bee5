package com.melvetix.android.activities.location;

import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.fragments.location.LocationSelectorFragment;

/**
 * Lets the user pick a location for a strain review; the fragment returns it as the result.
 */
public class LocationSelectorActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(), LocationSelectorFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
