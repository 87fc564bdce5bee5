/*
 * Hosts a web view fragment for the path given in the intent, titled from an optional extra; the
 * activity closes when no path is passed.
 */
package com.melvetix.android.activities.common;

import android.os.Bundle;

import com.melvetix.android.fragments.common.VNextWebViewFragment;
import com.melvetix.android.fragments.common.VNextWebViewFragmentBuilder;

public class VNextWebViewActivity extends SingleFragmentActivity {
    public static final String WEBVIEW_PATH = "vnextwebview_path";
    public static final String WEBVIEW_TITLE = "vnextwebview_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already shown, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {

            if (getIntent().getStringExtra(WEBVIEW_PATH) == null) {
                // With no path there is nothing to show, so the activity ends without adding a
                // fragment.
                finish();
            } else {
                String path = getIntent().getStringExtra(WEBVIEW_PATH);
                VNextWebViewFragment fragment = new VNextWebViewFragmentBuilder(path).build();
                getSupportFragmentManager().beginTransaction().replace(getContentViewCompat(), fragment).commit();
            }
        }

        // The title is applied on every creation, restored or not, but only when an action bar
        // exists and the extra is set.
        if (getSupportActionBar() != null && getIntent().getStringExtra(WEBVIEW_TITLE) != null){
            getSupportActionBar().setTitle(getIntent().getStringExtra(WEBVIEW_TITLE));
        }
    }

    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
