/*
 * Date picker dialog that opens on a given date, or on today when none is given. It sends the
 * chosen date to its target fragment as a Date extra with RESULT_OK. newInstance stores the date
 * and a theme picked by isMyAccount in the arguments, and onCreateDialog reads them back.
 */
package com.melvetix.android.fragments.common;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.melvetix.android.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerDialogFragment extends DialogFragment
    implements DatePickerDialog.OnDateSetListener {

  //region Variables & Constants

  public static final String SELECTED_DATE_EXTRA = "extra_selected_date";
  public static final String SELECTED_THEME_EXTRA = "extra_selected_theme";

  //endregion

  //region UI

  public static DatePickerDialogFragment newInstance(Date selectedDate, boolean isMyAccount) {

    DatePickerDialogFragment fragment = new DatePickerDialogFragment();

    Bundle args = new Bundle();
    args.putSerializable(SELECTED_DATE_EXTRA, selectedDate);
    // Either a style resource id or the platform holo-light constant. It is stored as a boxed
    // Integer through putSerializable, which getInt reads back as an int.
    args.putSerializable(SELECTED_THEME_EXTRA, isMyAccount
        ? R.style.MelvetixDatePickerDialogTheme
        : DatePickerDialog.THEME_HOLO_LIGHT);
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    Date selectedDate = (Date)getArguments().getSerializable(SELECTED_DATE_EXTRA);
    int theme = getArguments().getInt(SELECTED_THEME_EXTRA);

    Calendar calendar = Calendar.getInstance();

    // With no date given, the calendar keeps the current time in the default time zone, so the
    // picker opens on today.
    if (selectedDate != null) {
      calendar.setTime(selectedDate);
    }

    int year = calendar.get(Calendar.YEAR);
    // Calendar.MONTH is zero-based, as is DatePickerDialog's month argument, so the value passes
    // through unchanged; March is 2 in both.
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);

    return new DatePickerDialog(getActivity(), theme, this, year, month, day);
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // Without a target fragment, the chosen date is silently dropped.
    if (getTargetFragment() != null) {
      // The time part is midnight in the default time zone, since only year, month and day are
      // given.
      Date selectedDate = new GregorianCalendar(year, month, dayOfMonth).getTime();

      Intent intent = new Intent();
      intent.putExtra(SELECTED_DATE_EXTRA, selectedDate);

      getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }
  }

  //endregion
}
