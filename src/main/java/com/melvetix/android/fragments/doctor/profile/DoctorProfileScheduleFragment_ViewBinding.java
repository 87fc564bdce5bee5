/*
 * Connects DoctorProfileScheduleFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns it to the fragment's fields and installs click listeners that call
 * openDatePicker, openTimePicker and onSchedule. The date and time views are both a field and a
 * click target, so each is found once, then cast for the field and kept for its listener. unbind
 * undoes this by nulling the fragment's fields and removing the listeners, and it may run only
 * once per instance.
 */
package com.melvetix.android.fragments.doctor.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvetix.android.R;
import com.melvetix.android.components.scroll.ObservableScrollView;

public class DoctorProfileScheduleFragment_ViewBinding implements Unbinder {
  private DoctorProfileScheduleFragment target;

  /**
   * The click-target views are kept only so unbind can remove their listeners.
   */
  private View mDateView;

  private View mTimeView;

  private View mScheduleButton;

  @UiThread
  public DoctorProfileScheduleFragment_ViewBinding(final DoctorProfileScheduleFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.doctor_schedule_scroll_view, "field 'mContentView'", ObservableScrollView.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.doctor_schedule_edit_name, "field 'mNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.doctor_schedule_edit_email, "field 'mEmailEditText'", EditText.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.doctor_schedule_edit_phone, "field 'mPhoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doctor_schedule_edit_date, "field 'mDateEditText' and method 'openDatePicker'");
    target.mDateEditText = Utils.castView(view, R.id.doctor_schedule_edit_date, "field 'mDateEditText'", TextView.class);
    mDateView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_schedule_edit_time, "field 'mTimeEditText' and method 'openTimePicker'");
    target.mTimeEditText = Utils.castView(view, R.id.doctor_schedule_edit_time, "field 'mTimeEditText'", TextView.class);
    mTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTimePicker();
      }
    });
    // The button is not stored in a fragment field. It is found only to attach the onSchedule
    // click handler.
    view = Utils.findRequiredView(source, R.id.doctor_schedule_button, "method 'onSchedule'");
    mScheduleButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSchedule();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorProfileScheduleFragment target = this.target;
    // Clearing target on the first call makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mPhoneEditText = null;
    target.mDateEditText = null;
    target.mTimeEditText = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous classes.
    mDateView.setOnClickListener(null);
    mDateView = null;
    mTimeView.setOnClickListener(null);
    mTimeView = null;
    mScheduleButton.setOnClickListener(null);
    mScheduleButton = null;
  }
}
