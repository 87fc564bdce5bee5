/*
 * Carries a patient's name, email and phone, plus the appointment time, as a serializable body for
 * booking a doctor appointment.
 */
package melvetix.mobile.networking.request.models.doctor

import kotlinx.serialization.Serializable

@Serializable
data class CreateDoctorAppointmentRequestParams(
    private val patientName: String,
    private val patientEmail: String,
    private val patientPhone: String,
    private val scheduleFor: String,
)
