/*
 * Copies the required dispensarySlug extra from the given source into
 * DispensaryReviewsInstanceState and fails fast when it is absent.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import com.f2prateek.dart.Dart;

public class DispensaryReviewsInstanceState$$ExtraInjector {
  public static void inject(Dart.Finder finder, DispensaryReviewsInstanceState target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "dispensarySlug");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'dispensarySlug' for field 'dispensarySlug' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A value under this key that is not a String fails here with ClassCastException.
    target.dispensarySlug = (String) value;
  }
}
