/*
 * Builds ProductsAndBrandsFragment instances by collecting optional arguments in a Bundle under
 * the fields' own names. injectArguments copies them back onto the fragment's fields. Keys that
 * were never set are skipped, so the fields keep their declared defaults: showProgressBar true and
 * startPath null.
 */
package com.melvetix.android.vnext.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * Builder for {@link com.melvetix.android.vnext.fragments.ProductsAndBrandsFragment}
 */
public final class ProductsAndBrandsFragmentBuilder {

    private final Bundle mArguments = new Bundle();

public ProductsAndBrandsFragmentBuilder showProgressBar(boolean showProgressBar) {
    mArguments.putBoolean("showProgressBar", showProgressBar);
    return this;
}
public ProductsAndBrandsFragmentBuilder startPath(@NonNull String startPath) {

    mArguments.putString("startPath", startPath);

    return this;
}

    /** Inject the supplied arguments into the {@code target} fragment */
    public static final void injectArguments(@NonNull ProductsAndBrandsFragment f) {

        Bundle args = f.getArguments();

        // containsKey is checked first so that an absent argument leaves the field default in
        // place instead of overwriting it with false or null.
        if (args != null && args.containsKey("showProgressBar")) {
            f.showProgressBar = (boolean) args.getBoolean("showProgressBar");
        }

        if (args != null && args.containsKey("startPath")) {
            f.startPath = (java.lang.String) args.getString("startPath");
        }

    }

    /** Create a new instance of com.melvetix.android.vnext.fragments.ProductsAndBrandsFragment. */
    @NonNull
    public ProductsAndBrandsFragment build() {

        // Uses the no-argument constructor. The values reach the fields only later, when onCreate
        // injects the arguments.
        ProductsAndBrandsFragment fragment = new ProductsAndBrandsFragment();
        fragment.setArguments(mArguments);

        return fragment;
    }

    @NonNull
    public <F extends ProductsAndBrandsFragment> F build(@NonNull F f) {

        f.setArguments(mArguments);

        return f;
    }

    }
