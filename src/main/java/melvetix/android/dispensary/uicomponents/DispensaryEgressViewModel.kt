/*
 * Tags a dispensary's website address with UTM parameters and asks the navigator to open it as a
 * webpage. The view reads the two properties computed at construction and calls
 * selectRetailerEgress when the button is tapped.
 */
package melvetix.android.dispensary.uicomponents

import android.net.Uri
import melvetix.android.core.appendUtmParameters
import melvetix.android.nav.NavigationRequest
import melvetix.android.nav.Navigator
import melvetix.mobile.models.dispensary.Dispensary

class DispensaryEgressViewModel(
  val dispensary: Dispensary,
  val navigator: Navigator
) {

  val dispensaryName: String = dispensary.name
  /**
   * Uses the same blank check as selectRetailerEgress, so the button is never shown for a
   * dispensary without a website.
   */
  val showEgressButton: Boolean = !dispensary.website.isNullOrBlank()

  fun selectRetailerEgress() {
    // only attempt egress if a website has been provided
    val website = dispensary.website
    if (!website.isNullOrBlank()) {
      val uriBuilder = Uri.parse(website).buildUpon()

      val uri = uriBuilder.appendUtmParameters(
          "melvetix",
          "referral",
          "markets-outbound",
          "android"
      ).build()
      val request = NavigationRequest.Webpage(uri.toString(), true)
      navigator.navigateTo(request)
    }
  }
}
