/*
 * Serializable doctor appointment holding four required strings, built from the public request
 * parameters.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateDoctorAppointmentDTO(
    val patientName: String,
    val patientEmail: String,
    val patientPhone: String,
    val scheduleFor: String,
)
