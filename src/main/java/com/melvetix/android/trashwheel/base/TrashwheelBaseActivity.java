package com.melvetix.android.trashwheel.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.context.MelvetixApplication;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import icepick.Icepick;

/**
 * Base of the preorder screens: binds the screen's views when its layout is set, saves and
 * restores the object that getInstanceState returns, ends subscriptions at a lifecycle event
 * (bindUntilEvent) and hands its screen the API (getApi).
 */
public abstract class TrashwheelBaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object state = getInstanceState();
        if (state != null) {
            Icepick.restoreInstanceState(state, savedInstanceState);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Object state = getInstanceState();
        if (state != null) {
            Icepick.saveInstanceState(state, outState);
        }
    }

    /** The screen's state object kept across recreation, or null when it keeps none. */
    @Nullable
    protected Object getInstanceState() {
        return null;
    }

    /** The oldest screens' API, which the application holds. */
    protected MelvetixApi getApi() {
        return MelvetixApplication.getInstance().getMelvetixApi();
    }

    /** Whether this screen tells the user about a failed sign-in state; off unless a screen asks. */
    protected boolean shouldDisplayAuthStateErrors() {
        return false;
    }
}
