/*
 * Names the four appointment-form inputs that ValidateFormCommand matches against validators.
 */
package melvetix.android.dispensary.appointment

enum class DoctorAppointmentValidationFormField {
  FIRST_NAME,
  LAST_NAME,
  EMAIL,
  PHONE
}
