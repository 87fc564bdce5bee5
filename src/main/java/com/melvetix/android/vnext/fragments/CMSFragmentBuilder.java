/*
 * Builds CMSFragment instances with an optional starting URL stored in an argument Bundle. It also
 * copies that argument back onto the fragment's field.
 */
package com.melvetix.android.vnext.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class CMSFragmentBuilder {
  /**
   * Every fragment built by one builder receives this same Bundle instance.
   */
  private final Bundle mArguments = new Bundle();

  public CMSFragmentBuilder startingUrl(@NonNull String startingUrl) {
    mArguments.putString("startingUrl", startingUrl);
    return this;
  }

  public static final void injectArguments(@NonNull CMSFragment fragment) {
    Bundle args = fragment.getArguments();
    // When the key is absent, the field is left unchanged.
    if (args != null && args.containsKey("startingUrl")) {
      fragment.startingUrl = args.getString("startingUrl");
    }
  }

  @NonNull
  public CMSFragment build() {
    CMSFragment fragment = new CMSFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CMSFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
