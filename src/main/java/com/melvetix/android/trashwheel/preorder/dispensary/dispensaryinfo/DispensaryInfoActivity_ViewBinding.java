/*
 * Binds DispensaryInfoActivity's appbarStub and pager fields to views found by id, and clears them
 * again on unbind. A view that is missing or has the wrong type makes the constructor throw, with
 * the field named in the message.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class DispensaryInfoActivity_ViewBinding implements Unbinder {
  private DispensaryInfoActivity target;

  @UiThread
  public DispensaryInfoActivity_ViewBinding(DispensaryInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispensaryInfoActivity_ViewBinding(DispensaryInfoActivity target, View source) {
    this.target = target;

    target.appbarStub = Utils.findRequiredViewAsType(source, R.id.appbar_stub, "field 'appbarStub'", ViewStub.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.dispensary_info_viewpager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispensaryInfoActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbarStub = null;
    target.pager = null;
  }
}
