/*
 * Launches onboarding for a result under request code 1002, reusing an existing instance and
 * clearing the activities above it.
 */
package melvetix.android.nav.extensions

import android.app.Activity
import android.content.Intent
import melvetix.android.nav.Navigator

fun Navigator.gotoOnboarding(activity: Activity) {
  activity.startActivityForResult(buildNavigationIntent("onboarding").apply {
    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
  }, 1002)
}
