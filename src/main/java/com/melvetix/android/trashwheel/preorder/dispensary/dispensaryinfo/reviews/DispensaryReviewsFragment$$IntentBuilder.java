/*
 * Builds an Intent aimed at DispensaryReviewsFragment and puts the required dispensarySlug into
 * its extras, under the same key that DispensaryReviewsInstanceState$$ExtraInjector reads back.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.reviews;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class DispensaryReviewsFragment$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public DispensaryReviewsFragment$$IntentBuilder(Context context) {
    intent = new Intent(context, DispensaryReviewsFragment.class);
  }

  /**
   * Returning AllSet means build() can only be reached after the slug is given.
   */
  public AllSet dispensarySlug(String dispensarySlug) {
    bundler.put("dispensarySlug", dispensarySlug);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
