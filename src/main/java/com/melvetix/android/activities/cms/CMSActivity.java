/*
 * Hosts a web content fragment whose starting URL is the path passed in the intent, and the
 * toolbar home button works like back.
 */
package com.melvetix.android.activities.cms;

import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.vnext.fragments.CMSFragmentBuilder;

/**
 * Shows a page of the web content (articles, tags) at the path that NavigationUtils.goToCMS hands in.
 */
public class CMSActivity extends SingleFragmentActivity {
    /**
     * The intent extra key under which callers put the content path; onCreate reads it back once.
     */
    public static final String CMS_PATH_KEY = "cmsActivity_cmsPath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start, so a restored fragment keeps the page it had reached.
        if (savedInstanceState == null) {
            // The extra becomes the fragment's starting URL; without it, startingUrl receives
            // null.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(), new CMSFragmentBuilder().startingUrl(getIntent().getStringExtra(CMS_PATH_KEY)).build())
                    .commit();
        }
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
