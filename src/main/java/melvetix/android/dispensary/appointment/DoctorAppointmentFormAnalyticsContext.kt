/*
 * Reports taps and impressions from the doctor appointment screen under the screen name
 * "doctor_appointment". Each public method passes one fixed event name to logTap or logImpression
 * from AnalyticsContext. Extras are read from the shared DispensaryStore when requested.
 */
package melvetix.android.dispensary.appointment

import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.dispensary.core.DispensaryStore

@Deprecated("Deprecated")
class DoctorAppointmentFormAnalyticsContext(
  override val loggingFramework: LoggingFramework,
  private val dispensaryStore: DispensaryStore
) : AnalyticsContext {
  override val screen: String
    get() = "doctor_appointment"

  fun logRequestAppointmentTap() = logTap("request_appointment")

  fun logFieldErrorImpression() = logImpression("appointment_field_error")

  fun logAppointmentRequestedImpression() = logImpression("appointment_requested")

  fun logDirectionsTap() = logTap("directions")

  fun logPhoneTap() = logTap("phone")

  fun logEmailTap() = logTap("email")

  fun logWebsiteTap() = logTap("website")

  /**
   * Reads the store on each call, so extras describe whichever dispensary is current then, not the
   * one at construction; the map comes from that dispensary's toData().
   */
  override fun extras(): Map<String, Any> {
    return dispensaryStore.state.dispensary.toData()
  }
}
