/*
 * Holds the immutable state of the appointment form, plus helpers that return state-to-state
 * functions instead of changing state in place. A caller applies such a function to the current
 * value and gets a new copy. appointmentRequest turns the current form values into the request
 * that gets submitted.
 */
package melvetix.android.dispensary.appointment

import melvetix.android.core.model.dispensary.AppointmentRequest
import melvetix.android.core.model.dispensary.AppointmentTime
import melvetix.android.core.model.user.User
import melvetix.android.state.CompositeAction
import melvetix.android.state.LoadState

/**
 * Every field has a default, so DispensaryAppointmentState() is an empty form: both load states
 * are Init, no time is selected, and every AppointmentTime entry is offered.
 */
data class DispensaryAppointmentState(
  val submissionState: LoadState = LoadState.Init,
  val formValidationState: LoadState = LoadState.Init,
  val patientFirstName: String = "",
  val patientLastName: String = "",
  val patientEmail: String = "",
  val patientPhoneNumber: String = "",
  val isAppointmentScheduled: Boolean = false,
  val selectedAppointmentTime: AppointmentTime? = null,
  val appointmentOptions: List<AppointmentTime> = AppointmentTime.entries,
  val validationErrors: Map<DoctorAppointmentValidationFormField, String> = emptyMap(),
) {
  companion object {
    // A blank error clears the field's validation error.
    fun setFieldValidationError(
      field: DoctorAppointmentValidationFormField,
      error: String,
    ): (DispensaryAppointmentState) -> DispensaryAppointmentState =
      { state ->
        val updatedErrors =
          state.validationErrors
            .toMutableMap()
            .apply {
              // isBlank also holds for whitespace-only text, so an error such as "  " removes the
              // entry instead of storing it.
              if (error.isBlank()) {
                remove(field)
              } else {
                put(field, error)
              }
            }
        state.copy(validationErrors = updatedErrors)
      }

    fun setPatientFromUser(user: User): (DispensaryAppointmentState) -> DispensaryAppointmentState {
      // Splits on single spaces: "Ana Maria Lopez" gives first name "Ana" and last name "Maria
      // Lopez". A one-word name gives an empty last name.
      val nameParts = user.name.split(" ")
      // Bundles the four field setters into one transform, so a single call fills the form from
      // the user.
      return CompositeAction(
        DispensaryAppointmentStateActions.setPatientFirstName(nameParts.firstOrNull() ?: ""),
        DispensaryAppointmentStateActions.setPatientLastName(nameParts.slice(1 until nameParts.size).joinToString(" ")),
        DispensaryAppointmentStateActions.setPatientEmail(user.email),
        DispensaryAppointmentStateActions.setPatientPhoneNumber(user.phoneNumber),
      )
    }
  }
}

/**
 * Computed on every read. The names are joined with one space, and a null selected time is sent as
 * AppointmentTime.ASAP.
 */
val DispensaryAppointmentState.appointmentRequest: AppointmentRequest
  get() =
    AppointmentRequest(
      patientName = "$patientFirstName $patientLastName",
      patientEmail = patientEmail,
      patientPhoneNumber = patientPhoneNumber,
      appointmentTime = selectedAppointmentTime ?: AppointmentTime.ASAP,
    )
