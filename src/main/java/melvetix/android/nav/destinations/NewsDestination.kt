package melvetix.android.nav.destinations

import melvetix.android.core.appendUtmParameters
import melvetix.android.core.locale.LocaleProvider

/**
 * Destination for News screen.
 */
class NewsDestination(
  localeProvider: LocaleProvider
) : MelvetixWebDestination(
  localeProvider,
  path = "/news",
  customizeUrl = {
    appendUtmParameters(
      "melvetix",
      "referral",
      "android_news"
    )
  }
)
