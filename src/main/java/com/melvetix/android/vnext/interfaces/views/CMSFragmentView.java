/*
 * Operations a content page screen exposes so its presenter can toggle menu items, set the share
 * link and load the comments page.
 */
package com.melvetix.android.vnext.interfaces.views;

public interface CMSFragmentView extends View<CMSFragmentView> {

  void hideArticleMenuItem();
  void hideCommentsMenuItem();
  void showCommentsMenuItem();
  void updateShareIntentUrl(String shareIntentUrl);
  void loadCommentsUrl(String commentsUrl);
  void ensureCmsInView();
}
