/*
 * Connects PipWidget's annotated fields to its child views by id and clears them again on unbind.
 */
package com.melvetix.android.trashwheel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvetix.android.R;

import melvetix.android.core.ui.PipView;

public class PipWidget_ViewBinding implements Unbinder {
  private PipWidget target;

  @UiThread
  public PipWidget_ViewBinding(PipWidget target) {
    // The widget is itself a View, so it also serves as the source for the id lookups.
    this(target, target);
  }

  @UiThread
  public PipWidget_ViewBinding(PipWidget target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the description string names the
    // field in that error.
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.pipView = Utils.findRequiredViewAsType(source, R.id.pip_view, "field 'pipView'", PipView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PipWidget target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentText = null;
    target.pipView = null;
  }
}
