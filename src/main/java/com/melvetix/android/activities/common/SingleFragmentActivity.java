package com.melvetix.android.activities.common;

import android.os.Bundle;

import com.melvetix.android.R;

/**
 * Base activity for all activities that support only a single fragment. That fragment will
 * be placed on the {@link android.app.Activity} instance as View.
 */
public abstract class SingleFragmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entry animation is applied once the activity is created.
        overridePendingTransition(R.anim.push_right_in, R.anim.zoom_elegant_out);
    }

    @Override
    protected void onPause(){
        // Set before super.onPause, so it applies to every transition that pauses this activity,
        // including opening another one.
        overridePendingTransition(R.anim.zoom_elegant_in, R.anim.push_right_out);
        super.onPause();
    }

    /**
     * The window's root content frame. Fragments go straight into it, so no layout of their own is
     * needed.
     */
    protected static int getContentViewCompat(){
        return android.R.id.content;
    }
}
