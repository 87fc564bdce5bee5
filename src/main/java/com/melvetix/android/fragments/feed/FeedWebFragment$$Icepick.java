/*
 * Saves and restores FeedWebFragment's two pending-review flags in a Bundle. The helper H holds a
 * class-name prefix and the shared bundler map. Save writes the superclass state first. Restore
 * reads the flags first, then calls the superclass.
 */
package com.melvetix.android.fragments.feed;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

// Generated code from Icepick. Do not modify!
public class FeedWebFragment$$Icepick<T extends FeedWebFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.melvetix.android.fragments.feed.FeedWebFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // With no saved state, nothing is read, and the flags keep their field defaults of false.
    if (state == null) {
      return;
    }
    target.mPendingStrainReview = H.getBoolean(state, "mPendingStrainReview");
    target.mPendingLocationReview = H.getBoolean(state, "mPendingLocationReview");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mPendingStrainReview", target.mPendingStrainReview);
    H.putBoolean(state, "mPendingLocationReview", target.mPendingLocationReview);
  }
}
