/*
 * Generated ButterKnife binding that assigns each bound view field of StrainListFragment from the
 * inflated view and sets them all back to null in unbind.
 */
package com.melvetix.android.fragments.strain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;

public class StrainListFragment_ViewBinding implements Unbinder {
  private StrainListFragment target;

  @UiThread
  public StrainListFragment_ViewBinding(StrainListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong type, so the layout and the fields must stay in step.
    target.mStrainListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mStrainListView'", ListView.class);
    target.mLoadingProgressBar = Utils.findRequiredView(source, R.id.progress_loading, "field 'mLoadingProgressBar'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mNoResultsMessage = Utils.findRequiredViewAsType(source, R.id.no_results_message, "field 'mNoResultsMessage'", TextView.class);
    target.mSuggestButton = Utils.findRequiredViewAsType(source, R.id.no_results_suggest_strain_button, "field 'mSuggestButton'", Button.class);
    target.mEmptyContainer = Utils.findRequiredView(source, R.id.strain_empty_holder, "field 'mEmptyContainer'");
    target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'mBannerAd'", PublisherAdView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrainListFragment target = this.target;
    // The target is cleared before the fields are, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the destroyed view hierarchy while the fragment object
    // itself lives on.
    target.mStrainListView = null;
    target.mLoadingProgressBar = null;
    target.mContentView = null;
    target.mNoResultsMessage = null;
    target.mSuggestButton = null;
    target.mEmptyContainer = null;
    target.mBannerAd = null;
    target.viewSwitcher = null;
  }
}
