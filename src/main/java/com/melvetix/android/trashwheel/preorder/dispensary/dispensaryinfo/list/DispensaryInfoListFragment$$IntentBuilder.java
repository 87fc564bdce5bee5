/*
 * Builds an Intent aimed at DispensaryInfoListFragment in a fixed order: the inner types require
 * selectedPage first, then slug, after which storeId is optional and build() is available. Values
 * are stored in one shared Bundler, and the "selectedPage" key matches the extra that the
 * instance-state injector requires.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.DispensaryInfoPagerAdapter;

public class DispensaryInfoListFragment$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public DispensaryInfoListFragment$$IntentBuilder(Context context) {
    intent = new Intent(context, com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.DispensaryInfoListFragment.class);
  }

  public DispensaryInfoListFragment$$IntentBuilder.AfterSettingSelectedPage selectedPage(
      DispensaryInfoPagerAdapter.Page selectedPage) {
    bundler.put("selectedPage", selectedPage);
    return new DispensaryInfoListFragment$$IntentBuilder.AfterSettingSelectedPage();
  }

  public class AfterSettingSelectedPage {
    public DispensaryInfoListFragment$$IntentBuilder.AllSet slug(String slug) {
      bundler.put("slug", slug);
      return new DispensaryInfoListFragment$$IntentBuilder.AllSet();
    }
  }

  public class AllSet {
    /**
     * Returns the same AllSet, so storeId can be skipped or chained before build().
     */
    public DispensaryInfoListFragment$$IntentBuilder.AllSet storeId(String storeId) {
      bundler.put("storeId", storeId);
      return this;
    }

    /**
     * Copies the bundled extras into the single Intent held by the builder, so calling build twice
     * returns the same Intent object.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
