/*
 * Fills a ProductDetailInstanceState from extras: first the shared preorder extras, then the
 * product, which is required and throws IllegalStateException when absent.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.f2prateek.dart.Dart;
import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState$$ExtraInjector;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

public class ProductDetailInstanceState$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ProductDetailInstanceState target, Object source) {
    PreorderInstanceState$$ExtraInjector.inject(finder, target, source);

    Object product = finder.getExtra(source, "product");
    if (product == null) {
      throw new IllegalStateException("Required extra with key 'product' for field 'product' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // An extra of any other type makes this cast throw ClassCastException.
    target.product = (Product) product;
  }
}
