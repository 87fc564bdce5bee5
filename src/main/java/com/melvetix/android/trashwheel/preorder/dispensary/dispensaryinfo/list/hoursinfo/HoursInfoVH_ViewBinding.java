/*
 * Attaches the title and content views of a HoursInfoVH, looked up in a given root view, and later
 * detaches them. unbind may run only once per instance.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.hoursinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class HoursInfoVH_ViewBinding implements Unbinder {
  private HoursInfoVH target;

  @UiThread
  public HoursInfoVH_ViewBinding(HoursInfoVH target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field when the id is missing or the view
    // is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.hoursinfo_item_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.hoursinfo_item_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoursInfoVH target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
