package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.f2prateek.dart.Dart;

public class DispensaryInfoListInstanceState$$ExtraInjector {
  /**
   * Fills a DispensaryInfoListInstanceState through a Dart finder: first the inherited preorder
   * fields, then the required selectedPage extra, which is cast to Page, so a value of another
   * type throws ClassCastException.
   */
  public static void inject(Dart.Finder finder, DispensaryInfoListInstanceState target, Object source) {
    com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "selectedPage");
    // A missing selectedPage throws here, so the fragment fails inside onActivityCreated when its
    // arguments lack the page.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'selectedPage' for field 'selectedPage' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.selectedPage = (com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.DispensaryInfoPagerAdapter.Page) object;
  }
}
