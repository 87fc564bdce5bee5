/*
 * Carries a patient's name, email, phone and scheduleFor text as four required JSON strings.
 */
package melvetix.android.core.network.model.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoctorAppointmentRequestParams(
  val patientName: String,
  val patientEmail: String,
  val patientPhone: String,
  val scheduleFor: String,
)
