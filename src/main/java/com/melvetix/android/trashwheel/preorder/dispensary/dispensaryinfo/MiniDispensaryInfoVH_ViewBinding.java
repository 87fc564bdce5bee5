/*
 * Binds the three views of MiniDispensaryInfoVH by id within the row view, and sets them back to
 * null on unbind. Each lookup throws if the view is missing or has the wrong type, with the field
 * named in the message.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class MiniDispensaryInfoVH_ViewBinding implements Unbinder {
  private MiniDispensaryInfoVH target;

  @UiThread
  public MiniDispensaryInfoVH_ViewBinding(MiniDispensaryInfoVH target, View source) {
    this.target = target;

    // Lookups search only within source.
    target.dispensaryImage = Utils.findRequiredViewAsType(source, R.id.dispensary_hero_image, "field 'dispensaryImage'", ImageView.class);
    target.dispensaryNameLabel = Utils.findRequiredViewAsType(source, R.id.dispensary_name, "field 'dispensaryNameLabel'", TextView.class);
    target.dispensaryStatusLabel = Utils.findRequiredViewAsType(source, R.id.dispensary_status, "field 'dispensaryStatusLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniDispensaryInfoVH target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dispensaryImage = null;
    target.dispensaryNameLabel = null;
    target.dispensaryStatusLabel = null;
  }
}
