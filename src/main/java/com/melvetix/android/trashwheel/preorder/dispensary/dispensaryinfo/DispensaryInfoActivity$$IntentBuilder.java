/*
 * Builds the Intent that opens DispensaryInfoActivity, collecting extras in a Bundler and copying
 * them onto the Intent only when build is called. Calling slug is the only way to reach AllSet, so
 * the slug must be set before the optional setters and build.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class DispensaryInfoActivity$$IntentBuilder {
  private Bundler bundler;

  private Intent intent;

  public DispensaryInfoActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, DispensaryInfoActivity.class);
  }

  public DispensaryInfoActivity$$IntentBuilder.AllSet slug(String value) {
    bundler.put("slug", value);
    return new AllSet();
  }

  public class AllSet {
    public AllSet() {
    }

    public DispensaryInfoActivity$$IntentBuilder.AllSet selectedPage(DispensaryInfoPagerAdapter.Page value) {
      bundler.put("selectedPage", value);
      return this;
    }

    public DispensaryInfoActivity$$IntentBuilder.AllSet storeId(String value) {
      bundler.put("storeId", value);
      return this;
    }

    public Intent build() {
      // Each call to build adds the current bundle to the same Intent instance and returns it.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
