/*
 * Shows a contact form for one location and sends the entered name, email and message to the
 * server. The location's slug and details arrive in the fragment arguments. onCreate reads the
 * details, onCreateView binds the views, and onViewCreated connects a validator to the send button
 * and fills the location header through LocationAdapter. A tap on send runs validation, and if it
 * passes, save posts the form and either closes the activity with a toast or shows an error toast.
 * The options menu adds a call action that opens the dialer with the location's phone number.
 */
package com.melvetix.android.fragments.location;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.location.LocationAdapter;
import com.melvetix.android.api.request.LocationContactRequest;
import com.melvetix.android.api.response.common.GenericResponse;
import com.melvetix.android.api.response.location.LocationDetailsResponse;
import com.melvetix.android.components.validators.SwitchCompatViewDataAdapter;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.List;

import timber.log.Timber;

public class LocationContactFragment extends LocationSlugFragment implements Validator.ValidationListener {

    /**
     * Returned by getScreenName as this screen's name.
     */
    private static final String ANALYTICS_CATEGORY = "Location Email";
    /**
     * Argument key for the serialized LocationDetailsResponse. newInstance writes it and onCreate
     * reads it back.
     */
    private static final String LOCATION_DETAILS_EXTRA = "extra_location_details";

    /**
     * The sequence values set the order of the checks across fields: name, then email emptiness,
     * then email format, then message.
     */
    @BindView(R.id.location_contact_edit_name)
    @NotEmpty(sequence = 1)
    EditText mNameEditText;

    /**
     * Two rules apply here. Empty input fails NotEmpty, and non-empty text that is not an email
     * address fails Email, whose message comes from account_create_valid_email.
     */
    @BindView(R.id.location_contact_edit_email)
    @NotEmpty(sequence = 2)
    @Email(messageResId = R.string.account_create_valid_email, sequence = 3)
    EditText mEmailEditText;

    @BindView(R.id.location_contact_edit_message)
    @NotEmpty(sequence = 4)
    EditText mMessageEditText;

    @BindView(R.id.location_contact_button)
    @NotEmpty(sequence = 7)
    Button mContactButton;

    /**
     * Stays null when the fragment has no arguments.
     */
    protected LocationDetailsResponse mLocation;

    /**
     * Created in onViewCreated, so validation can only start after the view exists.
     */
    private Validator mValidator;

    /**
     * Puts the slug under extra_location_slug and the details as a Serializable. Arguments survive
     * fragment recreation, so onCreate reads them from there and not from fields set at
     * construction.
     */
    public static LocationContactFragment newInstance(String slug, LocationDetailsResponse location) {
        LocationContactFragment fragment = new LocationContactFragment();
        Bundle args = new Bundle();
        args.putString("extra_location_slug", slug);
        args.putSerializable(LOCATION_DETAILS_EXTRA, location);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments returns null only when setArguments was never called, as happens if
        // newInstance is bypassed.
        if (getArguments() != null) {
            mLocation = (LocationDetailsResponse) getArguments().getSerializable(LOCATION_DETAILS_EXTRA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_location_contact, container, false);
        // Fills the @BindView fields. None of them can be used before this line.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the call action never appears.
        setHasOptionsMenu(true);

        mValidator = new Validator(this);
        // Tells the validator how to read a SwitchCompat's value.
        mValidator.registerAdapter(SwitchCompat.class, new SwitchCompatViewDataAdapter());
        mValidator.setValidationListener(this);

        // The validator reports back through onValidationSucceeded or onValidationFailed on this
        // fragment.
        mContactButton.setOnClickListener(v -> mValidator.validate());

        // Fills the location summary on this screen the way a list row is filled, using a
        // LocationAdapter view holder built over the root view.
        final LocationAdapter.LocationViewHolder holder = new LocationAdapter.LocationViewHolder(view);
        LocationAdapter.bindViewHolder(getActivity(), _analytics, mLocation, holder, null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.location_contact, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the call action is handled here. Any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_call:
                call();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void call() {
        // Hands the location's phone number to NavigationUtils to open the dialer.
        NavigationUtils.goToDialer(getActivity(), mLocation.getPhone());
    }

    /**
     * The three fields are sent as typed. Validation has already ensured that none is empty and
     * that the email is well formed.
     */
    private void save() {
        LocationContactRequest request = new LocationContactRequest(
                mNameEditText.getText().toString(),
                mEmailEditText.getText().toString(),
                mMessageEditText.getText().toString());

        // The request is bound until STOP, so leaving the screen before a reply arrives drops both
        // callbacks.
        getApi().postLocationContact(getSlug(), request)
                .compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
                .subscribe(this::onPostLocationContactSuccess, this::onPostLocationContactFail);
    }

    private void onPostLocationContactSuccess(GenericResponse response) {
        Toast.makeText(getActivity(), R.string.location_contact_success, Toast.LENGTH_SHORT).show();
        // After a successful send, closing the host activity ends the contact flow.
        getActivity().finish();
    }

    private void onPostLocationContactFail(Throwable e) {
        Timber.e(e, "postLocationContact fail");
        // The form keeps its text, so the user can send again without retyping.
        Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onValidationSucceeded() {
        save();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // One summary toast is shown, then each failing view gets its own error text.
        Toast.makeText(getActivity(), R.string.generic_validation_failed, Toast.LENGTH_SHORT).show();

        for (ValidationError validationError : errors) {
            // The cast expects every failing view to be a TextView. EditText and Button both are,
            // which covers every annotated field.
            TextView view = (TextView) validationError.getView();
            // Joins the messages of all rules this view failed into one string.
            String message = validationError.getCollatedErrorMessage(getActivity());
            view.setError(message);
        }
    }

    @Override
    public String getScreenName() {
        return ANALYTICS_CATEGORY;
    }
}
