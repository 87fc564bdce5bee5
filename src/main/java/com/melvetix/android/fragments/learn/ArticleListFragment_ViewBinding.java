/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its bound
 * fields; unbind sets those fields back to null. Each lookup is a required one, so a missing view
 * fails at bind time instead of leaving a field null.
 */
package com.melvetix.android.fragments.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  @UiThread
  public ArticleListFragment_ViewBinding(ArticleListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyContainer'");
    target.mArticlesListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mArticlesListView'", ListView.class);
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'mBannerAd'", PublisherAdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFragment target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mEmptyContainer = null;
    target.mArticlesListView = null;
    target.mBannerAd = null;
  }
}
