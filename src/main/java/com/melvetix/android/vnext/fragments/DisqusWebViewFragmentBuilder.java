/*
 * Carries the fragment's single showProgressBar argument in a Bundle. Set the flag on the builder,
 * attach the Bundle with build, then call injectArguments to copy the flag into the fragment's
 * showProgressBar field.
 */
package com.melvetix.android.vnext.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class DisqusWebViewFragmentBuilder {

    /**
     * Each build call attaches this same Bundle object, so fragments built from one builder share
     * it.
     */
    private final Bundle mArguments = new Bundle();

    public DisqusWebViewFragmentBuilder showProgressBar(boolean showProgressBar) {

        mArguments.putBoolean("showProgressBar", showProgressBar);

        return this;
    }

    public static final void injectArguments(@NonNull DisqusWebViewFragment fragment) {

        Bundle args = fragment.getArguments();

        // If there are no arguments or the key is missing, showProgressBar keeps whatever value it
        // already had.
        if (args != null) {
            if (args.containsKey("showProgressBar")) {
                fragment.showProgressBar = (boolean) args.getBoolean("showProgressBar");
            }

        }
    }

    @NonNull public DisqusWebViewFragment build() {

        DisqusWebViewFragment fragment = new DisqusWebViewFragment();

        fragment.setArguments(mArguments);

        return fragment;
    }
    /**
     * Lets a caller pass in an already created subclass instance and give it the same arguments.
     */
    @NonNull public <F extends DisqusWebViewFragment> F build(@NonNull F fragment) {

        fragment.setArguments(mArguments);

        return fragment;
    }
}
