/*
 * Connects DoctorProfileInfoFragment to its layout: the constructor looks up each required view by
 * id and assigns it to the matching fragment field. It also routes clicks on the
 * outdated-information button to onOutdatedInformation through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the click listener, and it may run only once.
 */
package com.melvetix.android.fragments.doctor.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.components.ExpandableTextView;
import com.melvetix.android.components.scroll.ObservableScrollView;

public class DoctorProfileInfoFragment_ViewBinding implements Unbinder {
  private DoctorProfileInfoFragment target;

  /**
   * Kept so unbind can detach the click listener from the outdated-information button.
   */
  private View view2131296479;

  @UiThread
  public DoctorProfileInfoFragment_ViewBinding(final DoctorProfileInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type; the quoted description appears in that error.
    target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mLoadingProgressBar'", ProgressBar.class);
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", ObservableScrollView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.doctor_profile_info_name, "field 'mNameTextView'", TextView.class);
    target.mAddressTextView = Utils.findRequiredViewAsType(source, R.id.doctor_profile_info_address, "field 'mAddressTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.doctor_profile_info_description, "field 'mDescriptionTextView'", ExpandableTextView.class);
    target.mHoursTextView = Utils.findRequiredViewAsType(source, R.id.doctor_profile_info_hours, "field 'mHoursTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doctor_profile_info_outdated_button, "method 'onOutdatedInformation'");
    view2131296479 = view;
    // The debouncing listener ignores repeated clicks that arrive together, so the edit screen is
    // not opened twice by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOutdatedInformation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorProfileInfoFragment target = this.target;
    // Because target is cleared first, a second unbind call fails with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgressBar = null;
    target.mContentView = null;
    target.mNameTextView = null;
    target.mAddressTextView = null;
    target.mDescriptionTextView = null;
    target.mHoursTextView = null;

    // Removing the listener drops its reference to the fragment.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
  }
}
