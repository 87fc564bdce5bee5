/*
 * Keeps a content page screen's menu, comments pane and share link in step with page loads. When a
 * page starts loading, the article and comments menu items are hidden, the page is brought into
 * view and the share link is updated. Once a comments URL is known, it is loaded and the comments
 * item is shown. Each call does nothing while no view is attached.
 */
package com.melvetix.android.vnext.presenters;

import com.melvetix.android.vnext.interfaces.views.CMSFragmentView;
import com.melvetix.android.vnext.presenters.base.BasePresenter;
import com.melvetix.android.vnext.support.MelvetixUrl;

public class CMSFragmentPresenter extends BasePresenter<CMSFragmentView> {

  public static final String BLANK_URL = "about:blank";

  @Override
  public void onAttachView(CMSFragmentView view) {
    super.onAttachView(view);
  }

  public void onPageLoadStarted(String rawUrl) {
    if (viewAttached()) {
      getView().hideArticleMenuItem();
      getView().hideCommentsMenuItem();
      getView().ensureCmsInView();
      // Resets the comments pane to a blank page so comments from the previous page stay hidden
      // until onHasCommentsUrl supplies new ones.
      getView().loadCommentsUrl(BLANK_URL);

      MelvetixUrl url = MelvetixUrl.parse(rawUrl);
      if (url != null) {
        getView().updateShareIntentUrl(url.getNonMobileUrl().toString());
      } else {
        // strange URL, just add it directly if possible
        getView().updateShareIntentUrl(rawUrl);
      }
    }
  }

  public void onHasCommentsUrl(String commentsUrl) {
    if (viewAttached()) {
      getView().loadCommentsUrl(commentsUrl);
      getView().showCommentsMenuItem();
    }
  }
}
