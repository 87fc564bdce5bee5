/*
 * Opens the doctor page for a slug in a Custom Tab. The address comes from the locale provider's
 * URL for the path /doctors/<slug>.
 */
package melvetix.android.finder

import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.ui.ext.launchMelvetixIntent

class DoctorNav @Inject constructor(private val localeProvider: LocaleProvider) {
  fun gotoDoctor(activity: FragmentActivity, slug: String) {
    CustomTabsIntent.Builder().launchMelvetixIntent(
      activity,
      localeProvider.urlForPath("/doctors/$slug")
    )
  }
}
