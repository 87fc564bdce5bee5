/*
 * Builds VNextWebViewFragment instances whose arguments hold a start path and an optional progress
 * flag, and reads those arguments back into the fragment's fields.
 */
package com.melvetix.android.fragments.common;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class VNextWebViewFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public VNextWebViewFragmentBuilder(@NonNull String startPath) {
    mArguments.putString("startPath", startPath);
  }

  @NonNull
  public static VNextWebViewFragment newVNextWebViewFragment(@NonNull String startPath) {
    return new VNextWebViewFragmentBuilder(startPath)
        .build();
  }

  public VNextWebViewFragmentBuilder showProgressBar(boolean showProgressBar) {
    mArguments.putBoolean("showProgressBar", showProgressBar);
    return this;
  }

  /**
   * Reads the {@code fragment}'s arguments into its fields.
   */
  public static final void injectArguments(@NonNull VNextWebViewFragment fragment) {
    Bundle args = fragment.getArguments();
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // The flag is optional: without the key, the fragment keeps its own value for showProgressBar.
    if (args != null && args.containsKey("showProgressBar")) {
      fragment.showProgressBar = args.getBoolean("showProgressBar");
    }

    // A missing start path throws, but a key present with a null value passes and sets startPath
    // to null.
    if (!args.containsKey("startPath")) {
      throw new IllegalStateException("required argument startPath is not set");
    }
    fragment.startPath = args.getString("startPath");
  }

  @NonNull
  public VNextWebViewFragment build() {
    VNextWebViewFragment fragment = new VNextWebViewFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends VNextWebViewFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
