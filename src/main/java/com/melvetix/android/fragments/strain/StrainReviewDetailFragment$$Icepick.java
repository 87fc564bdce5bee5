/*
 * Saves and restores the fragment's two saved-state fields, the pending follow flag and the
 * pending vote request, in a Bundle under keys prefixed with this class name. Restore does nothing
 * for a null bundle. Otherwise it sets the fields before the superclass injector runs, while save
 * calls the superclass first.
 */
package com.melvetix.android.fragments.strain;

import android.os.Bundle;

import com.melvetix.android.api.request.ReviewVoteRequest;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class StrainReviewDetailFragment$$Icepick<T extends StrainReviewDetailFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();
  private static final Injector.Helper H = new Injector.Helper("com.melvetix.android.fragments.strain.StrainReviewDetailFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mPendingFollow = H.getBoolean(state, "mPendingFollow");
    target.mPendingRequest = (ReviewVoteRequest) H.getSerializable(state, "mPendingRequest");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mPendingFollow", target.mPendingFollow);
    H.putSerializable(state, "mPendingRequest", target.mPendingRequest);
  }
}
