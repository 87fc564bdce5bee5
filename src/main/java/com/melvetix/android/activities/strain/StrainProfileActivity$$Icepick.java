/*
 * Saves and restores the two pending-action flags of StrainProfileActivity, mPendingReview and
 * mPendingFollow, in the instance-state Bundle, so that performPendingActions still sees them
 * after the activity is recreated.
 */
package com.melvetix.android.activities.strain;

import android.os.Bundle;

import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class StrainProfileActivity$$Icepick<T extends com.melvetix.android.activities.strain.StrainProfileActivity> extends Injector.Object<T> {
  private static final Map<String, java.lang.Object> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H =
      new Injector.Helper("com.melvetix.android.activities.strain.StrainProfileActivity$$Icepick.",
                          BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null Bundle means nothing was saved, so both flags keep their false defaults.
    if (state == null) {
      return;
    }
    target.mPendingReview = H.getBoolean(state, "mPendingReview");
    target.mPendingFollow = H.getBoolean(state, "mPendingFollow");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    // Saving calls the parent first and restoring calls it last, so the two directions mirror each
    // other.
    super.save(target, state);
    H.putBoolean(state, "mPendingReview", target.mPendingReview);
    H.putBoolean(state, "mPendingFollow", target.mPendingFollow);
  }
}
