/*
 * ButterKnife binding for EmptyVH: the constructor finds empty_message in source and stores it in
 * the holder's message field, failing if the view is absent or not a TextView. unbind clears the
 * field once, and a second call throws.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.empty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class EmptyVH_ViewBinding implements Unbinder {
  private EmptyVH target;

  @UiThread
  public EmptyVH_ViewBinding(EmptyVH target, View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
