/*
 * Shows a time picker seeded from two integer arguments. It reports the chosen hour and minute to
 * the target fragment through onActivityResult with RESULT_OK.
 */
package com.melvetix.android.fragments.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.melvetix.android.R;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

  public static final String SELECTED_HOUR_EXTRA = "extra_selected_hour";
  public static final String SELECTED_MINUTE_EXTRA = "extra_selected_minute";

  /**
   * Both values are unboxed when stored, so callers must pass non-null values.
   */
  public static TimePickerDialogFragment newInstance(Integer selectedHour, Integer selectedMinute) {
    TimePickerDialogFragment timePickerDialogFragment = new TimePickerDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(SELECTED_HOUR_EXTRA, selectedHour);
    bundle.putInt(SELECTED_MINUTE_EXTRA, selectedMinute);
    timePickerDialogFragment.setArguments(bundle);
    return timePickerDialogFragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    int hour = getArguments().getInt(SELECTED_HOUR_EXTRA);
    int minute = getArguments().getInt(SELECTED_MINUTE_EXTRA);

    // 0:00 counts as no time chosen: newInstance(0, 0) opens at the current hour and minute, while
    // newInstance(0, 5) opens at 00:05.
    if (hour == 0 && minute == 0) {
      Calendar currentTime = Calendar.getInstance();
      hour = currentTime.get(Calendar.HOUR_OF_DAY);
      minute = currentTime.get(Calendar.MINUTE);
    }

    // The picker uses 24-hour mode when the device setting asks for it.
    return new TimePickerDialog(getActivity(), R.style.MelvetixDatePickerDialogTheme, this, hour, minute,
        DateFormat.is24HourFormat(getActivity()));
  }

  @Override
  public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
    // Without a target fragment the selection is dropped. Otherwise the result carries the target
    // request code and both values, under the same keys used for the arguments.
    if (getTargetFragment() != null) {
      Intent data = new Intent();
      data.putExtra(SELECTED_HOUR_EXTRA, selectedHour);
      data.putExtra(SELECTED_MINUTE_EXTRA, selectedMinute);
      getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
    }
  }
}
