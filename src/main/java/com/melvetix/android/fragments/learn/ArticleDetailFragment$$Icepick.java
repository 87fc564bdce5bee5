/*
 * Saves and restores the fragment's mPendingFollow flag in a Bundle under the key
 * "mPendingFollow", through one static helper shared by all instances. restore ignores a null
 * bundle and sets the field before the parent restore, while save runs the parent save first.
 */
package com.melvetix.android.fragments.learn;

import android.os.Bundle;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class ArticleDetailFragment$$Icepick<T extends ArticleDetailFragment> extends Injector.Object<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H
      = new Injector.Helper("com.melvetix.android.fragments.learn.ArticleDetailFragment$$Icepick.", BUNDLERS);

  @Override public void restore(T target, Bundle state) {
    if (state == null) {
      return;
    }
    target.mPendingFollow = H.getBoolean(state, "mPendingFollow");
    super.restore(target, state);
  }

  @Override public void save(T target, Bundle state) {
    super.save(target, state);
    H.putBoolean(state, "mPendingFollow", target.mPendingFollow);
  }
}
