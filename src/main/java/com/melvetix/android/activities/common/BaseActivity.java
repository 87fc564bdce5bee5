package com.melvetix.android.activities.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.MenuItem;

import com.squareup.otto.Bus;

import com.melvetix.android.activities.common.rx.RxActivity;
import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;

/**
 * Base of the old app's screens: the old API and event bus of the app, the analytics helper, and the toolbar's home button, which goes
 * back (getTreatHomeAsBack) or up to the declared parent (navigateToParent).
 */
public abstract class BaseActivity extends RxActivity {

    protected MelvetixAnalytics _analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _analytics = MelvetixAnalytics.getInstance(this);
    }

    protected MelvetixApi getApi() {
        return MelvetixApplication.getInstance().getMelvetixApi();
    }

    protected Bus getBus() {
        return MelvetixApplication.getInstance().getEventBus();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(getHomeUpEnabled());
        }
    }

    /** Whether the action bar shows the home (up) button. */
    protected boolean getHomeUpEnabled() {
        return true;
    }

    /** Whether the home button acts as the back button. */
    protected boolean getTreatHomeAsBack() {
        return false;
    }

    /** Whether this screen tells the user about a failed sign-in state; off unless a screen asks. */
    protected boolean shouldDisplayAuthStateErrors() {
        return false;
    }

    /** Goes up to the parent that the manifest declares, or closes this screen when there is none. */
    protected boolean navigateToParent() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent == null) {
            finish();
        } else {
            NavUtils.navigateUpTo(this, upIntent);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (getTreatHomeAsBack()) {
                onBackPressed();
                return true;
            }
            return navigateToParent();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Public so that the old dialogs can hand their result to the screen that shows them. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** Between onStart and onStop: the activity is shown. */
    private boolean running;

    @Override
    protected void onStart() {
        super.onStart();
        running = true;
    }

    @Override
    protected void onStop() {
        running = false;
        super.onStop();
    }

    protected boolean isRunning() {
        return running;
    }
}
