/*
 * Appointment request form for the doctor whose slug is passed in: name, email, phone, date and
 * time are checked by a Saripaar Validator and, when every rule passes, posted to the API under
 * that slug. Date and time come from picker dialogs that report back through onActivityResult,
 * with this fragment as their target. The chosen values are kept in mDate, mHour and mMinute for
 * reopening the pickers, while the text fields hold formatted display strings. A button tap runs
 * validate, whose listener callbacks either call save or mark the failing fields. Success clears
 * the form, and a failed post shows a toast.
 */
package com.melvetix.android.fragments.doctor.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.android.R;
import com.melvetix.android.activities.doctor.DoctorProfileActivity;
import com.melvetix.android.api.request.DoctorAppointmentRequest;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.components.scroll.ObservableScrollView;
import com.melvetix.android.components.validators.SwitchCompatViewDataAdapter;
import com.melvetix.android.fragments.common.DatePickerDialogFragment;
import com.melvetix.android.fragments.common.TimePickerDialogFragment;
import com.melvetix.android.fragments.location.LocationSlugFragment;
import com.melvetix.android.utils.RxUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class DoctorProfileScheduleFragment extends LocationSlugFragment implements ObservableScrollView.ObservableScrollCallback, Validator.ValidationListener {

    private final static String ANALYTICS_CATEGORY = "Doctor Schedule";
    /**
     * Request codes tell onActivityResult which picker a result came from.
     */
    private final static int REQUEST_CODE_SELECT_DATE = 0;
    private final static int REQUEST_CODE_SELECT_TIME = 1;

    @BindView(R.id.doctor_schedule_scroll_view) ObservableScrollView mContentView;
    /**
     * Sequence numbers set the order in which rules are checked. Email gets NotEmpty at 2 before
     * its format check at 3.
     */
    @NotEmpty(sequence = 1) @BindView(R.id.doctor_schedule_edit_name) EditText mNameEditText;
    @Email(messageResId = R.string.account_create_valid_email, sequence = 3)
    @NotEmpty(sequence = 2) @BindView(R.id.doctor_schedule_edit_email) EditText mEmailEditText;
    @NotEmpty(sequence = 4) @BindView(R.id.doctor_schedule_edit_phone) EditText mPhoneEditText;
    /**
     * These fields stay empty until a picker fills them, so NotEmpty fails if the user never chose
     * a date or time.
     */
    @NotEmpty(sequence = 5) @BindView(R.id.doctor_schedule_edit_date) TextView mDateEditText;
    @NotEmpty(sequence = 6) @BindView(R.id.doctor_schedule_edit_time) TextView mTimeEditText;

    private DoctorProfileActivity mHost;
    private Validator mValidator;

    /**
     * mDate stays null and the hour and minute stay 0 until chosen, and they go back to those
     * values in clearForm. Each is passed to its picker when it opens.
     */
    private Date mDate;
    private int mHour, mMinute;

    public static DoctorProfileScheduleFragment newInstance(String slug) {
        DoctorProfileScheduleFragment fragment = new DoctorProfileScheduleFragment();

        Bundle bundle = new Bundle();
        bundle.putString("extra_location_slug", slug);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_doctor_schedule, container, false);
        ButterKnife.bind(this, view);

        // Without this callback, onScrollChanged never runs and the host never learns the scroll
        // state.
        mContentView.setCallback(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Built here, after ButterKnife has bound the annotated fields in onCreateView. onSchedule
        // relies on mValidator, which exists only from this point on.
        mValidator = new Validator(this);
        mValidator.registerAdapter(SwitchCompat.class, new SwitchCompatViewDataAdapter());
        mValidator.setValidationListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Rejects any host that is not DoctorProfileActivity, because onScrollChanged calls a
            // method only that activity has.
            mHost = (DoctorProfileActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must be DoctorProfileActivity");
        }
    }

    @OnClick(R.id.doctor_schedule_button) public void onSchedule() {
        // Validation reports to this fragment's listener methods. Only onValidationSucceeded leads
        // to save.
        mValidator.validate();
    }

    @OnClick(R.id.doctor_schedule_edit_date) public void openDatePicker() {
        DialogFragment newFragment = DatePickerDialogFragment.newInstance(mDate, true);
        // With this fragment as target, the dialog's result comes back through onActivityResult
        // under this request code.
        newFragment.setTargetFragment(this, REQUEST_CODE_SELECT_DATE);
        newFragment.show(getFragmentManager(), "datePicker");
    }

    @OnClick(R.id.doctor_schedule_edit_time) public void openTimePicker() {
        DialogFragment newFragment = TimePickerDialogFragment.newInstance(mHour, mMinute);
        newFragment.setTargetFragment(this, REQUEST_CODE_SELECT_TIME);
        newFragment.show(getFragmentManager(), "timePicker");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled pickers are ignored. A time result that lacks its extras falls back to 0 hour
        // and 0 minute.
        if(resultCode == FragmentActivity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_DATE:
                    Date date = (Date) intent.getSerializableExtra("extra_selected_date");
                    onDateSet(date);
                    break;
                case REQUEST_CODE_SELECT_TIME:
                    int hour = intent.getIntExtra("extra_selected_hour", 0);
                    int min = intent.getIntExtra("extra_selected_minute", 0);
                    onTimeSet(hour, min);
                    break;
            }
        }
    }

    private void save() {
        // The request sends the display strings shown in the fields, not mDate, mHour or mMinute.
        // For example, after onTimeSet(14, 30) the time is sent as "2:30 PM".
        DoctorAppointmentRequest request = new DoctorAppointmentRequest(
                mNameEditText.getText().toString(),
                mEmailEditText.getText().toString(),
                mPhoneEditText.getText().toString(),
                mDateEditText.getText().toString(),
                mTimeEditText.getText().toString()
        );

        // Bound until STOP, so if the user leaves before the reply, neither callback runs and no
        // toast appears. Unlike the reviews fetch, this call uses the transformer without retries.
        getApi().postScheduleAppointment(getSlug(), request)
                .compose(RxUtils.<GenericResponse>DefaultHttpTransformer(this.<GenericResponse>bindUntilEvent(FragmentEvent.STOP)))
                .subscribe(this::onPostScheduleAppointmentSuccess, this::onPostScheduleAppointmentFail);
    }

    private void onPostScheduleAppointmentSuccess(final GenericResponse response) {
        // clearForm touches the bound views, so it runs only while the fragment is added. The
        // toast is shown in either case.
        if(isAdded()) {
            clearForm();
        }
        Toast.makeText(getActivity(), R.string.doctor_schedule_success, Toast.LENGTH_LONG).show();
    }

    private void onPostScheduleAppointmentFail(Throwable throwable) {
        Timber.e(throwable, "postScheduleAppointment fail");
        Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
    }

    private void clearForm() {
        // Resetting these makes the pickers open fresh next time, not on the last submitted
        // choice.
        mDate = null;
        mHour = 0;
        mMinute = 0;

        mNameEditText.getText().clear();
        mEmailEditText.getText().clear();
        mPhoneEditText.getText().clear();
        mDateEditText.setText("");
        mTimeEditText.setText("");
    }

    public void onDateSet(Date date) {
        mDate = date;
        // Shows the date with abbreviated month and year, formatted for the device locale; mDate
        // keeps the full Date for the picker.
        String dateString = DateUtils.formatDateTime(getActivity(), date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL);
        mDateEditText.setText(dateString);
    }

    public void onTimeSet(int hour, int minute) {
        // The Calendar only feeds the formatter below. Its date is today's, but the pattern prints
        // just hour, minute and AM/PM: (14, 30) gives "2:30 PM", and (0, 0) gives "12:00 AM".
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);

        mHour = hour;
        mMinute = minute;

        CharSequence timeString = DateFormat.format("h:mm a", calendar);
        mTimeEditText.setText(timeString);
    }

    @Override
    public void onValidationSucceeded() {
        save();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // One toast covers all failures, then each failing field gets its own inline error. The
        // cast holds because every annotated field is a TextView or EditText.
        Toast.makeText(getActivity(), R.string.generic_validation_failed, Toast.LENGTH_SHORT).show();
        for (ValidationError error : errors) {
            ((TextView) error.getView()).setError(error.getCollatedErrorMessage(getActivity()));
        }
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY) {
        // Reads the scroll position from the view rather than the scrollY argument. Only exactly 0
        // counts as the top.
        boolean isAtTop = mContentView.getScrollY() == 0;
        mHost.setChildIsScrolling(!isAtTop);
    }

    @Override
    public String getScreenName() {
        return ANALYTICS_CATEGORY;
    }

}
