package com.melvetix.android.fragments.common;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.vnext.services.analytics.MelvetixAnalytics;
import com.squareup.otto.Bus;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the old app's fragments: RxJava 1 subscriptions tied to the fragment's lifecycle
 * (bindUntilEvent), the old API, the analytics helper, the app's event bus, the host's action bar
 * and the name the fragment logs under.
 */
public abstract class BaseFragment extends RxFragment {

    protected MelvetixAnalytics _analytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _analytics = MelvetixAnalytics.getInstance(context);
    }

    protected Bus getBus() {
        return MelvetixApplication.getInstance().getEventBus();
    }

    protected MelvetixApi getApi() {
        return MelvetixApplication.getInstance().getMelvetixApi();
    }

    protected MelvetixVnextApi getVnextApi() {
        return MelvetixApplication.getInstance().getMelvetixVnextApi();
    }

    protected void setSupportActionBar(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    protected ActionBar getSupportActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public String getScreenName() {
        return getClass().getSimpleName();
    }
}
