/*
 * Builds an Intent aimed at BottomSheetFilterFragment and fills its extras in a fixed order. slug
 * must be supplied first, and it returns an AllSet step where storeId is optional. build then
 * copies the collected Bundle into the intent.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bottomsheet;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * @see BottomSheetFilterFragment
 */
public class BottomSheetFilterFragment$$IntentBuilder {

    private Intent intent;
    private Bundler bundler;

    public BottomSheetFilterFragment$$IntentBuilder(Context context) {
        this.bundler = Bundler.create();
        this.intent = new Intent(context, BottomSheetFilterFragment.class);
    }

    /**
     * Returning AllSet instead of this means build can only be reached after slug has been set.
     */
    public BottomSheetFilterFragment$$IntentBuilder.AllSet slug(String slug) {
        bundler.put("slug", slug);
        return new BottomSheetFilterFragment$$IntentBuilder.AllSet();
    }

    public class AllSet {
        public BottomSheetFilterFragment$$IntentBuilder.AllSet storeId(String storeId) {
            BottomSheetFilterFragment$$IntentBuilder.this.bundler.put("storeId", storeId);
            return this;
        }

        public Intent build() {
            // Each call copies the bundle's current extras into the intent and returns the same
            // Intent instance.
            BottomSheetFilterFragment$$IntentBuilder.this.intent.putExtras(BottomSheetFilterFragment$$IntentBuilder.this.bundler.get());
            return BottomSheetFilterFragment$$IntentBuilder.this.intent;
        }
    }
}
