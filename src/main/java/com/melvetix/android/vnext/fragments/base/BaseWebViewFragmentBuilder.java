/*
 * Collects the optional showProgressBar argument for BaseWebViewFragment in a Bundle and writes it
 * back onto the fragment's field in injectArguments. The generic build(F) puts the same arguments
 * on a caller-supplied subclass instance instead of a new base instance.
 */
package com.melvetix.android.vnext.fragments.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Builder for {@link BaseWebViewFragment}
 */
public final class BaseWebViewFragmentBuilder {

    private final Bundle mArguments = new Bundle();

public BaseWebViewFragmentBuilder showProgressBar(boolean showProgressBar) {
    mArguments.putBoolean("showProgressBar", showProgressBar);
    return this;
}

    /** Inject the supplied arguments into the {@code target} fragment */
    public static final void injectArguments(@NonNull BaseWebViewFragment f) {

        Bundle args = f.getArguments();

        // An absent key leaves the field at its declared default of true.
        if (args != null && args.containsKey("showProgressBar")) {
            f.showProgressBar = (boolean) args.getBoolean("showProgressBar");
        }

    }

    /** Create a new instance of BaseWebViewFragment. */
    @NonNull
    public BaseWebViewFragment build() {

        BaseWebViewFragment fragment = new BaseWebViewFragment();
        fragment.setArguments(mArguments);

        return fragment;
    }

    @NonNull
    public <F extends BaseWebViewFragment> F build(@NonNull F f) {

        // Only the arguments are set on the given fragment; it is returned with its own type so
        // chained calls keep it.
        f.setArguments(mArguments);

        return f;
    }

    }
