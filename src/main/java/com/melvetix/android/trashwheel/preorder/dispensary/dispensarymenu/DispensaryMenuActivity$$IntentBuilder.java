/*
 * Builds the Intent that opens DispensaryMenuActivity. Extras are gathered in a Bundler, and only
 * slug() returns the AllSet step, so slug must be given before the optional storeId. build() then
 * copies the gathered extras onto the Intent.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class DispensaryMenuActivity$$IntentBuilder {
  private final Intent intent;

  private Bundler bundler = Bundler.create();

  public DispensaryMenuActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, DispensaryMenuActivity.class);
  }

  public DispensaryMenuActivity$$IntentBuilder.AllSet slug(String slug) {
    bundler.put("slug", slug);
    return new DispensaryMenuActivity$$IntentBuilder.AllSet();
  }

  public class AllSet {
    public DispensaryMenuActivity$$IntentBuilder.AllSet storeId(String storeId) {
      bundler.put("storeId", storeId);
      return this;
    }

    /**
     * Every build() call copies the extras onto the same Intent instance and returns that one
     * shared object.
     */
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
