/*
 * Bundles a patient's name, email and phone with an AppointmentTime; all four are required.
 */
package melvetix.android.core.model.dispensary

data class AppointmentRequest(
    val patientName: String,
    val patientEmail: String,
    val patientPhoneNumber: String,
    val appointmentTime: AppointmentTime
)
