/*
 * Sets ListHeaderVH's header TextView from the item view, and unbind clears it again.
 */
package com.melvetix.android.trashwheel.ui.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class ListHeaderVH_ViewBinding implements Unbinder {
  private ListHeaderVH target;

  @UiThread
  public ListHeaderVH_ViewBinding(ListHeaderVH target, View source) {
    this.target = target;

    // Fails if header_text is missing or is not a TextView.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'headerTextView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ListHeaderVH target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.headerTextView = null;
  }
}
