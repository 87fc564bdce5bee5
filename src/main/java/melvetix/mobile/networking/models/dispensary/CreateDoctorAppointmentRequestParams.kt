/*
 * Public mirror of the internal appointment DTO, copied into it field for field.
 */
package melvetix.mobile.networking.models.dispensary

data class CreateDoctorAppointmentRequestParams(
    val patientName: String,
    val patientEmail: String,
    val patientPhone: String,
    val scheduleFor: String,
)
