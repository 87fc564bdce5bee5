/*
 * Looks up five views in an inflated layout and stores them in a ReviewsListFragment's fields,
 * then clears those fields again on unbind, so one instance serves a single bind-then-clear cycle.
 */
package com.melvetix.android.fragments.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ReviewsListFragment_ViewBinding implements Unbinder {
  private ReviewsListFragment target;

  @UiThread
  public ReviewsListFragment_ViewBinding(ReviewsListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of the wrong class, fails here with an
    // error quoting the field name, instead of leaving the field null.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    target.mEmptyListView = Utils.findRequiredView(source, R.id.empty_holder, "field 'mEmptyListView'");
    target.mEmptyResultsTextView = Utils.findRequiredViewAsType(source, R.id.empty_results_text, "field 'mEmptyResultsTextView'", TextView.class);
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewsListFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyListView = null;
    target.mEmptyResultsTextView = null;
    target.mLoadingProgressBar = null;
    target.mContentView = null;
  }
}
