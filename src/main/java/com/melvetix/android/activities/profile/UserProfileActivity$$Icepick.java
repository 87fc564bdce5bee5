/*
 * Saves and restores UserProfileActivity's two @State booleans in a Bundle, keyed by field name
 * behind a shared prefix, and chains to the superclass injector in both directions.
 */
package com.melvetix.android.activities.profile;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class UserProfileActivity$$Icepick<T extends UserProfileActivity> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.melvetix.android.activities.profile.UserProfileActivity$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, so the fields keep their initial values.
    if (state == null) {
      return;
    }
    // The fields are assigned directly, so they must stay non-private and keep these names to
    // match the saved keys.
    target.mIsUserFollowing = H.getBoolean(state, "mIsUserFollowing");
    target.mPendingFollow = H.getBoolean(state, "mPendingFollow");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mIsUserFollowing", target.mIsUserFollowing);
    H.putBoolean(state, "mPendingFollow", target.mPendingFollow);
  }
}
