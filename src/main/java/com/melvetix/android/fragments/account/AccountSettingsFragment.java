/*
 * Lets the user view and edit profile settings (name, gender, birthdate and email opt-in) and a
 * push-ads preference, and shows the current location name. On resume the settings are fetched
 * from the API once. populate stores the response in mSettings, fills the form, and only then
 * enables the options menu. Save builds a request from the form and sends it only when
 * checkForChanges finds a difference from mSettings. Otherwise it just closes the activity.
 * Birthdate and location choices come back through onActivityResult, and location updates also
 * arrive as event-bus callbacks.
 */
package com.melvetix.android.fragments.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.android.R;
import com.melvetix.android.api.request.UserSettingsRequest;
import com.melvetix.android.api.response.account.UserSettingsResponse;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.fragments.common.DatePickerDialogFragment;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RetrofitUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.support.utils.SharedPrefsUtils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class AccountSettingsFragment extends BaseFragment {
	/**
	 * Request code for the date picker's result. It differs from LOCATION_REQUEST so
	 * onActivityResult can tell the two results apart.
	 */
	private static final int REQUEST_CODE_SELECT_DATE = 0;
	private static final int LOCATION_REQUEST = 420;
	/**
	 * Spinner indices for the gender options. They must match the item order in
	 * R.array.account_settings_gender_options, because populate and save both map letters to and
	 * from these positions.
	 */
	private static final int GENDER_MALE_POSITION = 0;
	private static final int GENDER_FEMALE_POSITION = 1;
	private static final int GENDER_UNKNOWN_POSITION = 2;

	@BindView(R.id.account_settings_username)
	EditText mUsernameEditText;
	@BindView(R.id.account_settings_gender)
	Spinner  mGenderSpinner;
	@BindView(R.id.account_settings_birthdate_value)
	TextView mBirthdateTextView;
	@BindView(R.id.account_settings_nearby)
	Button   mNearbyButton;
	@BindView(R.id.account_settings_email_notifications)
	SwitchCompat mEmailSwitch;
	@BindView(R.id.account_settings_push_notifications)
    SwitchCompat mPushSwitch;


	/**
	 * Birthdate currently shown in the form. Null means unknown: it is displayed as the unknown
	 * string and sent as a null birthdate.
	 */
	private Date                 mBirthdate;
	private LocationService      mLocationService;
	/**
	 * Settings last loaded from the server. It stays null until the first fetch succeeds. onResume
	 * uses that to decide whether to fetch, and checkForChanges compares the form against it.
	 */
	private UserSettingsResponse mSettings;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_account_settings, container, false);
		ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MelvetixApplication app = MelvetixApplication.getInstance();
		mLocationService = app.getLegacyLocationService();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Setup gender spinner
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
			getActivity(),
			R.array.account_settings_gender_options,
			R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		mGenderSpinner.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Fetches only while nothing has been loaded, so returning to this screen does not
		// overwrite edits already in the form.
		if (mSettings == null) {
			fetchUserProfile();
		}

		// Refreshed on every resume, since the location may have changed while another screen was
		// showing.
		updateLocationText();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.account_settings, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		switch (id) {
			case R.id.action_save:
				save();
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	private void fetchUserProfile() {
		// The stream is bound to the STOP event, so a response arriving after onStop is not
		// delivered. Success goes to populate, and failure shows an error and closes the screen.
		getApi().getUserSettings()
		        .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.STOP)))
		        .subscribe(this::populate, this::onGetUserSettingsFail);
	}

	private void onGetUserSettingsFail(Throwable throwable) {
		Timber.e(throwable, "getUserSettings fail");
		// The activity may already be gone when the error arrives. The toast therefore uses the
		// application context, and nothing is shown or finished without an activity.
		Activity activity = getActivity();
		if (activity != null) {
			Toast.makeText(activity.getApplication(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
			activity.finish();
		}
	}

	private void populate(UserSettingsResponse settings) {
		mSettings = settings;
		// The menu, and with it Save, appears only once data has arrived. This keeps save from
		// running while mSettings is still null, because checkForChanges reads from it.
		setHasOptionsMenu(true);
		NavigationUtils.invalidateOptionsMenu(getActivity());

        // Populate our form with existing values
		mUsernameEditText.setText(settings.getName());
		String gender = settings.getGender();
		// Case-insensitive match: "m" selects position 0 and "f" selects position 1. Null or any
		// other value falls through to the unknown position 2.
		if ("M".equalsIgnoreCase(gender)) {
			mGenderSpinner.setSelection(GENDER_MALE_POSITION);
		} else if ("F".equalsIgnoreCase(gender)) {
			mGenderSpinner.setSelection(GENDER_FEMALE_POSITION);
		} else {
			mGenderSpinner.setSelection(GENDER_UNKNOWN_POSITION);
		}

		mBirthdate = settings.getDateOfBirth();
		updateBirthday();

		updateLocationText();

		mEmailSwitch.setChecked(settings.getEmailNotifications());
		// Each listener is attached after setChecked, so loading the stored value is not tracked
		// as a user toggle.
		mEmailSwitch.setOnCheckedChangeListener((compoundButton, checked) -> _analytics.settings.trackEmailToggled(checked ? Analyzable.OptState.OPT_IN : Analyzable.OptState.OPT_OUT));

		// The push preference is stored in local shared preferences, not in the server settings. A
		// toggle is written at once and plays no part in save or checkForChanges.
		mPushSwitch.setChecked(SharedPrefsUtils.arePushAdsAllowed(getContext()));
		mPushSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
            SharedPrefsUtils.setPushAdsAllowed(getContext(), checked);
		    _analytics.settings.trackPushToggled(checked ? Analyzable.OptState.OPT_IN : Analyzable.OptState.OPT_OUT);
        });

	}

	@OnClick(R.id.account_settings_birthdate)
	void onShowDateSelector() {
		// The picker starts from the current date, which may be null. It returns its choice to
		// onActivityResult under REQUEST_CODE_SELECT_DATE.
		DialogFragment dialogFragment = DatePickerDialogFragment.newInstance(mBirthdate, false);
		dialogFragment.setTargetFragment(this, REQUEST_CODE_SELECT_DATE);

		dialogFragment.show(getFragmentManager(), "datePicker");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A location result refreshes the text only on RESULT_OK. Any other request code counts
		// only when it is RESULT_OK for the date request.
		if (requestCode == LOCATION_REQUEST) {
			if (resultCode == Activity.RESULT_OK) {
				updateLocationText();
			}
		} else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SELECT_DATE) {
			// The chosen date replaces only the form value. It reaches the server on save.
			mBirthdate = ((Date) data.getSerializableExtra("extra_selected_date"));
			updateBirthday();
			_analytics.settings.trackChangeBirthdate();
		}
	}

	private void updateBirthday() {
		// Uses the same MM/dd/yyyy pattern and CST zone as save and checkForChanges, so the shown,
		// sent and compared strings line up. For example, March 7 1990 formats as 03/07/1990.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getTimeZone("CST"));
		String text = mBirthdate != null ? sdf.format(mBirthdate) : getString(R.string.unknown);
		mBirthdateTextView.setText(text);
	}

	private void save() {
		String gender = null;
		// The unknown position 2 matches no case, so gender stays null.
		switch (mGenderSpinner.getSelectedItemPosition()) {
			case GENDER_MALE_POSITION:
				gender = "M";
				break;
			case GENDER_FEMALE_POSITION:
				gender = "F";
				break;
		}

		String birthdateStr = null;
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getTimeZone("CST"));
		// A null birthdate is sent as null rather than as a formatted string.
		if (mBirthdate != null) {
			birthdateStr = sdf.format(mBirthdate);
		}
		String name = mUsernameEditText.getText().toString();
		UserSettingsRequest settings = new UserSettingsRequest(name, gender, birthdateStr, mEmailSwitch.isChecked());

		// Check for changes
		if (checkForChanges(settings, mSettings)) {
			// The request's fields are turned into a query map. On failure the screen stays open
			// with a toast, so the user can try again.
			getApi().putUserSettings(RetrofitUtils.buildQueryMap(settings))
			        .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
			        .subscribe(this::onPutUserSettingsSuccess, this::onPutUserSettingsFail);
		} else {
			getActivity().finish();
		}
	}

	/**
	 * Returns true at the first field that differs. TextUtils.equals treats two nulls as equal, so
	 * choosing unknown (null) against a stored "M" counts as a change, while null against null
	 * does not.
	 */
	private boolean checkForChanges(UserSettingsRequest settings, UserSettingsResponse old) {
		if (!TextUtils.equals(settings.getName(), old.getName())) {
			return true;
		}

		if (!TextUtils.equals(settings.getGender(), old.getGender())) {
			return true;
		}

		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getTimeZone("CST"));

		// The old birthdate is formatted with the same pattern. A missing one becomes the literal
		// "unknown".
		String birthdayStr = old.getDateOfBirth() == null ? "unknown" : sdf.format(old.getDateOfBirth());

		// A null new birthdate never counts as a change. Otherwise "03/07/1990" against an old
		// "03/07/1990" is unchanged, and any set date against "unknown" is a change.
		if (settings.getDateOfBirth() != null && !TextUtils.equals(settings.getDateOfBirth(), birthdayStr)) {
			return true;
		}

		// Email opt-in is the last field checked, and its comparison is the result.
		return settings.getEmailNotifications() != old.getEmailNotifications();
	}

	private void onPutUserSettingsSuccess(GenericResponse response) {
		Toast.makeText(getActivity(), R.string.account_settings_saved_message, Toast.LENGTH_SHORT).show();
		getActivity().finish();
	}

	private void onPutUserSettingsFail(Throwable throwable) {
		Timber.e(throwable, "putUserSettings fail");
		Activity activity = getActivity();
		if (activity != null) {
			Toast.makeText(activity, R.string.generic_server_error, Toast.LENGTH_SHORT).show();
		}
	}

	@Subscribe
	public void onLocationGeocoded(LocationService.OnLocationGeocodedEvent onLocationGeocodedEvent) {
		mNearbyButton.setText(mLocationService.getLocationName());
	}

	@Subscribe
	public void onLocationChanged(LocationService.OnLocationChangedEvent onLocationChangedEvent) {
		updateLocationText();
	}

	@OnClick(R.id.account_settings_nearby)
	public void onClick() {
		// Opens place search for a result under LOCATION_REQUEST, which onActivityResult handles
		// by refreshing the button text.
		NavigationUtils.goToPlaceSearchWithResult(getActivity(), LOCATION_REQUEST);
	}

	private void updateLocationText() {
		// Shows the service's location name, or the unknown string through FormatUtils.coalesce.
		String text = FormatUtils.coalesce(mLocationService.getLocationName(), getString(R.string.unknown));
		mNearbyButton.setText(text);
	}
}
