/*
 * Saves and restores only storeId in a Bundle, so slug has to be supplied again from extras. A
 * null bundle leaves the current, possibly random, storeId untouched.
 */
package com.melvetix.android.trashwheel.preorder.shared;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class PreorderInstanceState$$Icepick<T extends com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final Injector.Helper H = new Injector.Helper("com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    // A null bundle means there is nothing to restore, and the base restore is skipped as well.
    if (state == null) {
      return;
    }
    target.storeId = H.getString(state, "storeId");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putString(state, "storeId", target.storeId);
  }
}
