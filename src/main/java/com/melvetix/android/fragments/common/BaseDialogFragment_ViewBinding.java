/*
 * Attaches a debouncing click listener on the dialog's close button that calls
 * BaseDialogFragment.onClose, and removes that listener again on unbind.
 */
package com.melvetix.android.fragments.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {

  private BaseDialogFragment target;

  private View view2131296435;

  @UiThread
  public BaseDialogFragment_ViewBinding(final BaseDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if dialog_close_button is absent, so every dialog layout bound this
    // way must contain it.
    view = Utils.findRequiredView(source, R.id.dialog_close_button, "method 'onClose'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
