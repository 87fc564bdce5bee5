/*
 * Hosts a brand details fragment built from the slug the launching intent carries, and the toolbar
 * home button works like back.
 */
package com.melvetix.android.activities.brands;

import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.fragments.Brand.BrandDetailsFragment;

/**
 * Shows one brand, whose slug the brands grid hands in.
 */
public class BrandDetailActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, so a restored fragment keeps its state instead of being
        // replaced by a new one.
        if (savedInstanceState == null) {
            // If the intent has no slug extra, the slug is null and is passed to newInstance
            // unchanged.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(), BrandDetailsFragment.newInstance(getIntent().getStringExtra(BrandDetailsFragment.BRAND_SLUG_EXTRA)))
                    .commit();
        }
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
