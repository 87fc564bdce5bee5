package melvetix.android.nav.destinations

import melvetix.android.core.appendUtmParameters
import melvetix.android.core.locale.LocaleProvider

/**
 * Destination for Products screen.
 */
class ProductsDestination(
  localeProvider: LocaleProvider
) : MelvetixWebDestination(
  localeProvider = localeProvider,
  path = "/products",
  customizeUrl = {
    appendUtmParameters(
      "melvetix",
      "referral",
      "android_products"
    )
  }
)
