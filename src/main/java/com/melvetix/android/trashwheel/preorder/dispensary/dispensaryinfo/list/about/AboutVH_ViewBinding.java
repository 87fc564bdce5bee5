/*
 * Wires the about row's three views into the holder's fields by id, and clears them again on
 * unbind.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class AboutVH_ViewBinding implements Unbinder {
  private AboutVH target;

  @UiThread
  public AboutVH_ViewBinding(AboutVH target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the inflated
    // layout, so a layout change fails at bind time rather than later.
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.about, "field 'aboutText'", TextView.class);
    target.readMoreBtn = Utils.findRequiredViewAsType(source, R.id.read_more_btn, "field 'readMoreBtn'", Button.class);
    target.scrim = Utils.findRequiredView(source, R.id.scrim, "field 'scrim'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutVH target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutText = null;
    target.readMoreBtn = null;
    target.scrim = null;
  }
}
