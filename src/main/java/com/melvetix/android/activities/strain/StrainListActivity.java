/*
 * Hosts the strain list fragment in a single-fragment screen whose toolbar home button works like
 * back.
 */
package com.melvetix.android.activities.strain;

import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.fragments.strain.StrainListFragment;

/**
 * Shows the searchable list of strains.
 */
public class StrainListActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation, the fragment manager restores the earlier
        // list fragment, and replacing it would lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(), StrainListFragment.newInstance())
                    .commit();
        }
    }

    /**
     * True makes the toolbar home button behave like back.
     */
    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
