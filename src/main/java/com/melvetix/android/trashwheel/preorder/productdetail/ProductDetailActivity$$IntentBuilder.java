/*
 * Staged builder for the intent that opens ProductDetailActivity: product must be set first, then
 * slug, after which storeId is optional. Each stage is a separate inner type, so the compiler
 * enforces that order; build copies the collected extras into the intent.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

public class ProductDetailActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public ProductDetailActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, ProductDetailActivity.class);
  }

  public ProductDetailActivity$$IntentBuilder.AfterSettingProduct product(Product product) {
    bundler.put("product", product);
    return new ProductDetailActivity$$IntentBuilder.AfterSettingProduct();
  }

  public class AllSet {
    public ProductDetailActivity$$IntentBuilder.AllSet storeId(String storeId) {
      bundler.put("storeId", storeId);
      return this;
    }

    public Intent build() {
      // Extras are copied in at build time, so values put into the bundler afterwards are not in
      // this intent.
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingProduct {
    public ProductDetailActivity$$IntentBuilder.AllSet slug(String slug) {
      bundler.put("slug", slug);
      return new ProductDetailActivity$$IntentBuilder.AllSet();
    }
  }
}
