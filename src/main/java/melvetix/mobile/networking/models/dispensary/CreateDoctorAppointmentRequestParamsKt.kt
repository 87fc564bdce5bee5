/*
 * Copies the four appointment strings unchanged into the internal serializable DTO, without
 * validating or reformatting any of them.
 */
package melvetix.mobile.networking.models.dispensary

internal fun CreateDoctorAppointmentRequestParams.toCreateDoctorAppointmentDTO(): CreateDoctorAppointmentDTO {
    return CreateDoctorAppointmentDTO(
        patientName = patientName,
        patientEmail = patientEmail,
        patientPhone = patientPhone,
        scheduleFor = scheduleFor
    )
}
