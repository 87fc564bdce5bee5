/*
 * Products screen contract, limited to receiving the URL to share.
 */
package com.melvetix.android.vnext.interfaces.views;

public interface ProductsFragmentView extends View<ProductsFragmentView> {

  void updateShareIntentUrl(String shareIntentUrl);
}
