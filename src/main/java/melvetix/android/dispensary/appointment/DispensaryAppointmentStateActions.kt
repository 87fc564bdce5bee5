/*
 * Provides one factory per state field. Each factory returns a function that copies a
 * DispensaryAppointmentState and changes only that field. Callers apply these functions, alone or
 * combined, to produce the next state, and the other fields stay as they were.
 */
package melvetix.android.dispensary.appointment

import melvetix.android.core.model.dispensary.AppointmentTime
import melvetix.android.state.LoadState

/**
 * Each call captures its argument in the returned lambda. Nothing changes until that lambda is
 * applied to a state.
 */
object DispensaryAppointmentStateActions {

  fun setSubmissionState(submissionState: LoadState): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(submissionState = submissionState)
    }

  fun setFormValidationState(formValidationState: LoadState): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(formValidationState = formValidationState)
    }

  fun setPatientFirstName(patientFirstName: String): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(patientFirstName = patientFirstName)
    }

  fun setPatientLastName(patientLastName: String): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(patientLastName = patientLastName)
    }

  fun setPatientEmail(patientEmail: String): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(patientEmail = patientEmail)
    }

  fun setPatientPhoneNumber(patientPhoneNumber: String): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(patientPhoneNumber = patientPhoneNumber)
    }

  fun setIsAppointmentScheduled(isAppointmentScheduled: Boolean): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(isAppointmentScheduled = isAppointmentScheduled)
    }

  /**
   * Passing null clears the choice, and appointmentRequest then sends ASAP.
   */
  fun setSelectedAppointmentTime(selectedAppointmentTime: AppointmentTime?): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(selectedAppointmentTime = selectedAppointmentTime)
    }

  /**
   * Does not touch selectedAppointmentTime, so a previously chosen time can remain selected even
   * if the new list no longer contains it.
   */
  fun setAppointmentOptions(appointmentOptions: List<AppointmentTime>): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(appointmentOptions = appointmentOptions)
    }

  /**
   * Replaces the whole error map, unlike setFieldValidationError, which adds or removes one
   * field's entry.
   */
  fun setValidationErrors(validationErrors: Map<DoctorAppointmentValidationFormField, String>): (DispensaryAppointmentState) -> DispensaryAppointmentState =
    {
      it.copy(validationErrors = validationErrors)
    }
}
