/*
 * Reads the deeplink string nested in an intent's "notification" extras bundle as a Uri, or null
 * when the bundle or key is missing.
 */
package melvetix.android.kitchensink.messaging

import android.content.Intent
import android.net.Uri

object PushDeeplinkUtil {
  private const val BUNDLE_DEEPLINK_KEY = "melvetix_deeplink"

  fun getDeeplink(intent: Intent): Uri? {
    val deeplink = intent.extras?.getBundle("notification")?.getString(BUNDLE_DEEPLINK_KEY)
    return if (deeplink != null) {
      Uri.parse(deeplink)
    } else {
      null
    }
  }
}
