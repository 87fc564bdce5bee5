/*
 * Preorder instance state plus the product this screen shows, injected from the "product" extra.
 */
package com.melvetix.android.trashwheel.preorder.productdetail;

import com.melvetix.android.trashwheel.preorder.shared.PreorderInstanceState;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;

public class ProductDetailInstanceState extends PreorderInstanceState {
  public Product product;
}
