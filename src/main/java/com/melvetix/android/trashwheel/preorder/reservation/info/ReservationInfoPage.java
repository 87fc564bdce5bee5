/*
 * Shows the pickup-information page of the reservation flow: name, phone and remember-me inputs
 * plus dispensary and medical-card details. onCreateView inflates the layout, binds the views,
 * wires listeners, then attaches a ReservationInfoPresenter and starts it with the flow store. The
 * presenter pushes state back through the render methods and reads input through the getters and
 * change observables. validate() runs Saripaar over the annotated fields, and the outcome comes
 * out as a ValidationEvent on validationSubject rather than as a return value. Continue taps are
 * likewise exposed only as a subject for the presenter to observe.
 */
package com.melvetix.android.trashwheel.preorder.reservation.info;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.melvetix.android.R;
import com.melvetix.android.trashwheel.common.PhoneNumber;
import com.melvetix.android.trashwheel.common.ValidationEvent;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVH;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.MiniDispensaryInfoVM;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVH;
import com.melvetix.android.trashwheel.preorder.reservation.MedicalCardNoticeVM;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowPage;
import com.melvetix.android.trashwheel.preorder.reservation.ReservationFlowStore;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ReservationInfoPage implements ReservationFlowPage, ReservationInfoView {

  @BindView(R.id.tw_reservation_confirmation_first_name_layout) TextInputLayout firstNameInputLayout;
  @BindView(R.id.tw_reservation_confirmation_last_name_layout) TextInputLayout lastNameInputLayout;
  @BindView(R.id.tw_reservation_confirmation_phone_layout) TextInputLayout phoneInputLayout;

  /**
   * Saripaar reads these annotations from this object's fields when validate() runs, so the
   * annotations must stay on the bound EditText fields.
   */
  @NotEmpty(messageResId = R.string.tw_validation_error_required)
  @BindView(R.id.tw_reservation_confirmation_first_name) EditText firstNameInput;

  @NotEmpty(messageResId = R.string.tw_validation_error_required)
  @BindView(R.id.tw_reservation_confirmation_last_name) EditText lastNameInput;

  @PhoneNumber(messageResId = R.string.tw_validation_error_phone)
  @BindView(R.id.tw_reservation_confirmation_phone) EditText phoneInput;

  @BindView(R.id.tw_reservation_confirmation_remember_me) CheckBox rememberMeCheckBox;
  @BindView(R.id.tw_reservation_confirmation_continue) Button reserveButton;

  @BindView(R.id.tw_dispensary_root) ViewGroup dispensaryInfoLayout;
  @BindView(R.id.tw_medical_card_notice) View medicalCardNotice;

  private final ResourceProvider resourceProvider;

  /**
   * A new presenter is made per page instance, attached in onCreateView and detached in
   * onDestroyView.
   */
  private final ReservationInfoPresenter presenter = new ReservationInfoPresenter();
  private final Validator validator = new Validator(this);
  /**
   * As a PublishSubject it replays nothing, so a subscriber only sees validation results emitted
   * after it subscribes.
   */
  private final PublishSubject<ValidationEvent> validationSubject = PublishSubject.create();
  private final PublishSubject<Void> reserveButtonClickSubject = PublishSubject.create();

  private final ReservationFlowStore reservationFlowStore;

  public ReservationInfoPage(ReservationFlowStore reservationFlowStore) {
    resourceProvider = ResourceProvider.getInstance();
    this.reservationFlowStore = reservationFlowStore;

    // The custom @PhoneNumber rule must be registered with Saripaar before validate() runs, or the
    // phone field's annotation would not be enforced.
    Validator.registerAnnotation(PhoneNumber.class);
  }

  @Override
  public void validate() {
    // The true argument asks Saripaar for asynchronous validation; results arrive through the
    // listener installed in configureView.
    validator.validate(true);
  }

  @Override
  public View onCreateView(ViewGroup container) {
    Context context = container.getContext();
    LayoutInflater inflater = LayoutInflater.from(context);
    // attachToRoot is false because the caller owns adding the returned view to its container.
    View view = inflater.inflate(R.layout.tw_reservation_confirmation_info, container, false);

    // The order matters: views must be bound before configureView touches them, and the view must
    // be attached before init so the presenter can render into it straight away.
    ButterKnife.bind(this, view);

    configureView();
    presenter.attachView(this);
    presenter.init(reservationFlowStore);

    return view;
  }

  @Override
  public void onDestroyView() {
    presenter.detachView();
  }

  @Override
  public void renderUserInfo(ReservationInfoVM viewModel) {
    // Text is only replaced when it differs, because setText fires the text-change observables and
    // moves the cursor. Writing back unchanged text would echo events to the presenter while the
    // user is typing.
    if (!viewModel.getFirstName().equals(firstNameInput.getText().toString())) {
      firstNameInput.setText(viewModel.getFirstName());
    }
    if (!viewModel.getLastName().equals(lastNameInput.getText().toString())) {
      lastNameInput.setText(viewModel.getLastName());
    }
    if (!viewModel.getPhoneNumber().equals(phoneInput.getText().toString())) {
      phoneInput.setText(viewModel.getPhoneNumber());
    }
    // A programmatic setChecked here also triggers the checked-change listener, so a change made
    // during rendering is logged as a toggle.
    if (viewModel.rememberMe() != rememberMeCheckBox.isChecked()) {
      rememberMeCheckBox.setChecked(viewModel.rememberMe());
    }
  }

  @Override
  public void renderDispensaryInfo(MiniDispensaryInfoVM viewModel) {
    // A fresh view holder is made on each render, and clicks go to a new subject that nothing
    // subscribes to, so they are dropped.
    new MiniDispensaryInfoVH(dispensaryInfoLayout).bind(viewModel, PublishSubject.create());
  }

  @Override
  public void renderMedicalCardNotice(MedicalCardNoticeVM viewModel) {
    // The notice is made visible only when a model is rendered.
    medicalCardNotice.setVisibility(View.VISIBLE);
    MedicalCardNoticeVH vh = new MedicalCardNoticeVH(medicalCardNotice);
    vh.bind(viewModel, PublishSubject.create());
  }

  @Override
  public String getFirstName() {
    return firstNameInput.getText().toString();
  }

  @Override
  public String getLastName() {
    return lastNameInput.getText().toString();
  }

  @Override
  public String getPhoneNumber() {
    return phoneInput.getText().toString();
  }

  @Override
  public boolean getRememberMe() {
    return rememberMeCheckBox.isChecked();
  }

  @Override
  public Observable<FirstNameChangeEvent> observeFirstNameChangeEvent() {
    // RxTextView emits the current text as soon as you subscribe; skip(1) drops that initial value
    // so only later edits become change events. The same applies to the two observables below.
    return RxTextView.afterTextChangeEvents(firstNameInput)
        .skip(1)
        .map(event -> new FirstNameChangeEvent(event.editable().toString()));
  }

  @Override
  public Observable<LastNameChangeEvent> observeLastNameChangeEvent() {
    return RxTextView.afterTextChangeEvents(lastNameInput)
        .skip(1)
        .map(event -> new LastNameChangeEvent(event.editable().toString()));
  }

  @Override
  public Observable<PhoneNumberChangeEvent> observePhoneNumberChangeEvent() {
    return RxTextView.afterTextChangeEvents(phoneInput)
        .skip(1)
        .map(event -> new PhoneNumberChangeEvent(event.editable().toString()));
  }

  @Override
  public Observable<ValidationEvent> observeValidationEvent() {
    // Emits only after validate() has been called and the listener has fired.
    return validationSubject;
  }

  @Override
  public Observable<Void> observeContinueButtonClick() {
    return reserveButtonClickSubject;
  }

  @Override
  public void setReserveButtonEnabled(boolean enabled) {
    reserveButton.setEnabled(enabled);
  }

  @Override
  public String getTitle() {
    return resourceProvider.getString(R.string.tw_reservation_confirmation_title);
  }

  @Override
  public void logOpen() {
    presenter.logOpen();
  }

  @Override
  public void logClose() {
    presenter.logClose();
  }

  private void configureView() {
    // Clears the error on each field that passes, so errors from an earlier failed attempt are
    // removed.
    validator.setViewValidatedAction(view -> {
      setValidationError(view, null);
    });

    validator.setValidationListener(new Validator.ValidationListener() {
      @Override
      public void onValidationSucceeded() {
        validationSubject.onNext(new ValidationEvent.Success());
      }

      @Override
      public void onValidationFailed(List<ValidationError> errors) {
        // Each failing field gets Saripaar's combined message for all of its broken rules;
        // afterwards a single Failed event carries the whole list.
        for (ValidationError error : errors) {
          View view = error.getView();
          String message = error.getCollatedErrorMessage(view.getContext());
          setValidationError(view, message);
        }
        validationSubject.onNext(new ValidationEvent.Failed(errors));
      }
    });

    // Formats the phone number as it is typed, so getPhoneNumber() and change events return
    // formatted text.
    phoneInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

    reserveButton.setOnClickListener(v -> {
      // A Void subject carries no payload, so null is emitted as the click signal.
      reserveButtonClickSubject.onNext(null);
    });

    rememberMeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      presenter.logRememberMeCheckToggle(isChecked);
    });
  }

  /**
   * The view is matched by identity against the three input fields; any other view is ignored. The
   * error is shown only when the message is not blank.
   */
  private void setValidationError(View view, @Nullable String message) {
    if (view == firstNameInput) {
      firstNameInputLayout.setError(message);
      firstNameInputLayout.setErrorEnabled(!StringUtils.isBlank(message));
    } else if (view == lastNameInput) {
      lastNameInputLayout.setError(message);
      lastNameInputLayout.setErrorEnabled(!StringUtils.isBlank(message));
    } else if (view == phoneInput) {
      phoneInputLayout.setError(message);
      phoneInputLayout.setErrorEnabled(!StringUtils.isBlank(message));
    }
  }
}
