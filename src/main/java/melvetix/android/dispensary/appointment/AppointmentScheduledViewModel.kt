/*
 * Wraps a DispensaryDisplayModel and exposes its dispensary's contact fields as non-null strings
 * for the screen's navigation requests. It also builds the confirmation message that names the
 * dispensary. Each value is a getter, so it is read again on every access.
 */
package melvetix.android.dispensary.appointment

import melvetix.android.core.model.dispensary.formattedAddress
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.mobile.models.dispensary.Dispensary

internal class AppointmentScheduledViewModel(
  val dispensaryViewModel: DispensaryDisplayModel
) {
  private val dispensary: Dispensary = dispensaryViewModel.dispensary

  /**
   * A missing email, phone or website becomes an empty string, which is still passed on when
   * tapped.
   */
  val emailAddress: String get() = dispensary.email.orEmpty()

  val phoneNumber: String get() = dispensary.phone.orEmpty()

  val address: String get() = dispensary.formattedAddress

  val websiteUrl: String get() = dispensary.website.orEmpty()

  val appointmentRequestMessage: String
    get() = """
            You have already requested an appointment. 
            To make changes to your request, please contact ${dispensary.name} directly.
        """.trimIndent()
}
