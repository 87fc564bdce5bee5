/*
 * Builder that stores an optional progress-bar flag and an optional start path for
 * CMSWebViewFragment in an argument Bundle. It copies back onto the fragment's fields only the
 * values present in that Bundle.
 */
package com.melvetix.android.vnext.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CMSWebViewFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CMSWebViewFragmentBuilder showProgressBar(boolean showProgressBar) {
    mArguments.putBoolean("showProgressBar", showProgressBar);
    return this;
  }

  /**
   * CMSFragment passes its own startingUrl here, and the fragment later appends this value to its
   * root URL.
   */
  public CMSWebViewFragmentBuilder startPath(@NonNull String startPath) {
    mArguments.putString("startPath", startPath);
    return this;
  }

  public static final void injectArguments(@NonNull CMSWebViewFragment fragment) {
    Bundle args = fragment.getArguments();
    // Each argument is copied only when its key exists, so an unset argument leaves that field at
    // its current value.
    if (args != null && args.containsKey("showProgressBar")) {
      fragment.showProgressBar = args.getBoolean("showProgressBar");
    }
    if (args != null && args.containsKey("startPath")) {
      fragment.startPath = args.getString("startPath");
    }
  }

  @NonNull
  public CMSWebViewFragment build() {
    CMSWebViewFragment fragment = new CMSWebViewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CMSWebViewFragment> F build(@NonNull F fragment) {
    // Reuses the builder's Bundle, so two fragments built from one builder share the same
    // arguments object.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
