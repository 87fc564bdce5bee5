/*
 * Keeps a products screen's share link in step with the page being loaded. Each page start passes
 * the page's non-mobile URL to the attached view, or the raw string when it does not parse.
 * Nothing happens while no view is attached.
 */
package com.melvetix.android.vnext.presenters;

import com.melvetix.android.vnext.interfaces.views.ProductsFragmentView;
import com.melvetix.android.vnext.presenters.base.BasePresenter;
import com.melvetix.android.vnext.support.MelvetixUrl;

public class ProductsAndBrandsFragmentPresenter extends BasePresenter<ProductsFragmentView> {

  public static final String BLANK_URL = "about:blank";

  @Override
  public void onAttachView(ProductsFragmentView view) {
    super.onAttachView(view);
  }

  public void onPageLoadStarted(String rawUrl) {
    if (viewAttached()) {
      MelvetixUrl url = MelvetixUrl.parse(rawUrl);
      if (url != null) {
          getView().updateShareIntentUrl(url.getNonMobileUrl().toString());
      } else {
        // strange URL, just add it directly if possible
        getView().updateShareIntentUrl(rawUrl);
      }
    }
  }
}
