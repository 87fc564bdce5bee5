/*
 * Checks the four appointment form inputs with the supplied per-field validators and reduces the
 * outcome to one state action. The stream first emits an in-progress form validation state. It
 * then emits one composite action holding an error for each failing field, followed by the overall
 * Success or Error state.
 */
package melvetix.android.dispensary.appointment.store

import io.reactivex.Observable
import melvetix.android.core.validation.ValidationException
import melvetix.android.core.validation.Validator
import melvetix.android.dispensary.appointment.DispensaryAppointmentState
import melvetix.android.dispensary.appointment.DispensaryAppointmentStateActions
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.EMAIL
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.FIRST_NAME
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.LAST_NAME
import melvetix.android.dispensary.appointment.DoctorAppointmentValidationFormField.PHONE
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState
import melvetix.android.state.SapphireCommand

class ValidateFormCommand(
  private val validators: Map<DoctorAppointmentValidationFormField, Validator<String>>,
  private val firstName: String,
  private val lastName: String,
  private val emailAddress: String,
  private val phoneNumber: String
) : SapphireCommand<DispensaryAppointmentState> {
  override fun actions(): Observable<out (DispensaryAppointmentState) -> DispensaryAppointmentState> {
    return Observable
      .defer { Observable.just(validateForm()) }
      .startWith(DispensaryAppointmentStateActions.setFormValidationState(LoadState.InProgress))
  }

  private fun validateForm(): (DispensaryAppointmentState) -> DispensaryAppointmentState {
    var success = true
    val actions = mutableListOf<(DispensaryAppointmentState) -> DispensaryAppointmentState>()

    // Only fields present in the map are checked: a field without a validator never fails, and an
    // empty map yields Success.
    for ((field, validator) in validators.entries) {
      try {
        when (field) {
          FIRST_NAME -> validator.validate(firstName)
          LAST_NAME -> validator.validate(lastName)
          EMAIL -> validator.validate(emailAddress)
          PHONE -> validator.validate(phoneNumber)
        }
      } catch (exception: ValidationException) {
        // Only ValidationException is caught, so any other exception from a validator escapes
        // validateForm and errors the stream. The loop continues after a failure, so every failing
        // field gets its own error.
        actions.add(DispensaryAppointmentState.setFieldValidationError(field, exception.message))
        success = false
      }
    }

    actions.add(
      if (success) {
        DispensaryAppointmentStateActions.setFormValidationState(LoadState.Success)
      } else {
        DispensaryAppointmentStateActions.setFormValidationState(LoadState.Error(ValidationException("Form is invalid")))
      }
    )

    // Field errors come before the overall state in the list. For example, if EMAIL and PHONE
    // fail, the list holds two field-error actions followed by Error.
    return CompositeAction(actions)
  }
}
