/*
 * Binds a StrainGridBaseFragment's swipe layout, grid, empty holder and banner ad fields from the
 * inflated layout. It routes the no-results suggest button to onSuggestStrain, and unbind reverses
 * both. The constructor accepts any subclass instance, provided its layout carries all five ids.
 */
package com.melvetix.android.fragments.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;

public class StrainGridBaseFragment_ViewBinding implements Unbinder {
  private StrainGridBaseFragment target;

  private View view2131296918;

  @UiThread
  public StrainGridBaseFragment_ViewBinding(final StrainGridBaseFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A layout missing one of these ids, or holding the wrong view class,
    // fails here before any listener is attached.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mStrainGridView = Utils.findRequiredViewAsType(source, R.id.explore_strain_tile_grid, "field 'mStrainGridView'", GridView.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.strain_empty_holder, "field 'mEmptyContainer'");
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'mBannerAd'", PublisherAdView.class);
    // Only the click handler is bound for this button and the fragment has no field for it, so
    // this field holds it for unbind.
    view = Utils.findRequiredView(source, R.id.no_results_suggest_strain_button, "method 'onSuggestStrain'");
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSuggestStrain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StrainGridBaseFragment target = this.target;
    // A second unbind throws rather than silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mStrainGridView = null;
    target.mEmptyContainer = null;
    target.mBannerAd = null;

    // Clearing the listener drops the fragment reference held by the anonymous listener.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
