/*
 * Copies the "storeId" and "slug" extras from source into the state object. A missing storeId
 * leaves the random default in place, while a missing slug throws IllegalStateException.
 */
package com.melvetix.android.trashwheel.preorder.shared;

import com.f2prateek.dart.Dart;

public class PreorderInstanceState$$ExtraInjector {
  public static void inject(Dart.Finder finder, PreorderInstanceState target, Object source) {
    Object object;
    object = finder.getExtra(source, "storeId");
    if (object != null) {
      target.storeId = (String) object;
    }
    object = finder.getExtra(source, "slug");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'slug' for field 'slug' was not found. If this extra is optional add '@Nullable' annotation.");
    } else {
      target.slug = (String) object;
    }
  }
}
