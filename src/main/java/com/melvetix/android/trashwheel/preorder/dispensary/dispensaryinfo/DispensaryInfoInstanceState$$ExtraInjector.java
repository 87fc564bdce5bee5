/*
 * Fills a DispensaryInfoInstanceState from a source through Dart's Finder. It first runs the
 * injector for the PreorderInstanceState fields, then reads the selectedPage extra.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import com.f2prateek.dart.Dart;
import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState$$ExtraInjector;

public class DispensaryInfoInstanceState$$ExtraInjector {
  public static void inject(Dart.Finder finder, DispensaryInfoInstanceState target, Object source) {
    PreorderInstanceState$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "selectedPage");
    // A missing extra leaves selectedPage at its default of DETAILS.
    if (object != null) {
      target.selectedPage = (DispensaryInfoPagerAdapter.Page) object;
    }
  }
}
