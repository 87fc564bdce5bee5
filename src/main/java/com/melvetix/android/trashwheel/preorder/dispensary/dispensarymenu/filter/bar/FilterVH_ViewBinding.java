/*
 * Binds FilterVH's pill title view and tint colors from its item view, and clears the view on
 * unbind.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.filter.bar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class FilterVH_ViewBinding implements Unbinder {
  private FilterVH target;

  @UiThread
  public FilterVH_ViewBinding(FilterVH target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.filter_pill_title, "field 'title'", CheckedTextView.class);
    // The color is loaded as a state list, so the tint can vary with the pill's state.
    target.tint = ContextCompat.getColorStateList(source.getContext(), R.color.filter_pill_text);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterVH target = this.target;
    // Unbinding twice throws. Only the title is cleared, and the tint stays in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
