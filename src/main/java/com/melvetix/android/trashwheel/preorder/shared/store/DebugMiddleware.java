package com.melvetix.android.trashwheel.preorder.shared.store;

import com.groupon.grox.Store;

import timber.log.Timber;

/**
 * Simple debug middleware to log state changes in the store.
 */
@Deprecated
public class DebugMiddleware<T> implements Store.Middleware<T> {
    @Override
    public void intercept(Chain<T> chain) {
        Timber.d("#### STATE CHANGE START ####");
        Timber.d("Action: " + chain.action());
        // proceed must be called or the action never reaches the reducer. The START and END lines
        // bracket whatever the rest of the chain does.
        chain.proceed(chain.action());
        Timber.d("#### STATE CHANGE END ####");
    }
}
