/*
 * Connects the menu holder's two buttons to its click handlers. The constructor looks up each
 * required view in source, keeps a reference to it and attaches a DebouncingOnClickListener that
 * forwards to onDirectionsClicked or onCallClicked. unbind detaches both listeners and drops every
 * reference, and it may run only once per binding.
 */
package com.melvetix.android.activities.doctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;

public class DoctorProfileActivity$MenuViewHolder_ViewBinding implements Unbinder {
  private DoctorProfileActivity.MenuViewHolder target;

  private View directionsButton;
  private View callButton;

  @UiThread
  public DoctorProfileActivity$MenuViewHolder_ViewBinding(final DoctorProfileActivity.MenuViewHolder target, View source) {
    this.target = target;

    View view;
    // The last argument names the bound method, so the lookup's error message says which binding
    // had no view.
    view = Utils.findRequiredView(source, R.id.doctor_profile_directions_button, "method 'onDirectionsClicked'");
    directionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_profile_call_button, "method 'onCallClicked'");
    callButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target also serves as the bound flag, so a second unbind throws instead of calling into
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    directionsButton.setOnClickListener(null);
    directionsButton = null;
    callButton.setOnClickListener(null);
    callButton = null;
  }
}
