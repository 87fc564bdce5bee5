/*
 * Binds the selector activity's list view and search view fields to views found by id, and unbinds
 * by setting them back to null. The one-argument constructor searches the window's decor view. A
 * missing view, or one of the wrong type, fails with the field's name in the message.
 */
package com.melvetix.android.activities.strain.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class StrainReviewAttributeSelectorActivity_ViewBinding implements Unbinder {
  private StrainReviewAttributeSelectorActivity target;

  @UiThread
  public StrainReviewAttributeSelectorActivity_ViewBinding(
      StrainReviewAttributeSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrainReviewAttributeSelectorActivity_ViewBinding(
      StrainReviewAttributeSelectorActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.attribute_selector_list, "field 'mListView'", ListView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.attribute_selector_search_view, "field 'mSearchView'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrainReviewAttributeSelectorActivity target = this.target;
    // A second unbind fails instead of passing silently; target is nulled first so that the next
    // call detects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSearchView = null;
  }
}
