/*
 * Butter Knife binding for LastUpdatedVH: the constructor finds the last-updated TextView in the
 * row and stores it on the holder, and unbind clears that field again.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensarymenu.productlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class LastUpdatedVH_ViewBinding implements Unbinder {
  private LastUpdatedVH target;

  @UiThread
  public LastUpdatedVH_ViewBinding(LastUpdatedVH target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or the view there is not a TextView; the quoted
    // text names the field in the error.
    target.lastUpdated = Utils.findRequiredViewAsType(source, R.id.last_updated_at_item, "field 'lastUpdated'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LastUpdatedVH target = this.target;
    // unbind works once; a second call throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastUpdated = null;
  }
}
