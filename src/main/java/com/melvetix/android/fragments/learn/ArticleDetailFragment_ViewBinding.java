/*
 * Binds the fragment's view fields to the views found in the inflated layout, failing at once with
 * a message naming the field if a required view is missing or has the wrong type. The favorite
 * button also gets a click listener that calls the fragment's follow method, and repeated clicks
 * in quick succession are ignored. unbind sets every bound field back to null and removes that
 * listener, so the fragment holds no views after its view is gone. Each binding can be cleared
 * only once: a second unbind throws because the target was already cleared.
 */
package com.melvetix.android.fragments.learn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;
import com.melvetix.android.components.FlowLayout;

public class ArticleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private ArticleDetailFragment target;

  /**
   * Kept separately because unbind must remove the click listener even after the target's
   * mFavoriteButton field is cleared.
   */
  private View mFavoriteButtonView;

  @UiThread
  public ArticleDetailFragment_ViewBinding(final ArticleDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.news_detail_image, "field 'mImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_title, "field 'mTitleTextView'", TextView.class);
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_sub_title, "field 'mSubtitleTextView'", TextView.class);
    target.mBodyWebView = Utils.findRequiredViewAsType(source, R.id.news_detail_body, "field 'mBodyWebView'", WebView.class);
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'mBannerAd'", PublisherAdView.class);
    target.mTagsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.news_detail_tags_header, "field 'mTagsHeaderTextView'", TextView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.news_detail_tags, "field 'mTagFlow'", FlowLayout.class);
    // The view is looked up once and used both as the typed field and as the click source, so its
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.news_detail_favorite_button, "field 'mFavoriteButton' and method 'follow'");
    target.mFavoriteButton = Utils.castView(view, R.id.news_detail_favorite_button, "field 'mFavoriteButton'", FloatingActionButton.class);
    mFavoriteButtonView = view;
    // Clicks go through a debouncing listener, so a fast double tap calls follow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.follow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailFragment target = this.target;
    // Refuses a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgressBar = null;
    target.mContentView = null;
    target.mImageView = null;
    target.mTitleTextView = null;
    target.mSubtitleTextView = null;
    target.mBodyWebView = null;
    target.mBannerAd = null;
    target.mTagsHeaderTextView = null;
    target.mTagFlow = null;
    target.mFavoriteButton = null;

    // Removing the listener stops clicks on the view from reaching the fragment after unbind.
    mFavoriteButtonView.setOnClickListener(null);
    mFavoriteButtonView = null;
  }
}
