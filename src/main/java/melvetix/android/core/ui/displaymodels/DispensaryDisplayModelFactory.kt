/*
 * Builds DispensaryDisplayModel instances that share one ResourceProvider and LocaleProvider, so
 * callers supply only the dispensary and an optional device location, which defaults to
 * Coordinate.NONE.
 */
package melvetix.android.core.ui.displaymodels

import melvetix.android.core.ResourceProvider
import melvetix.android.core.locale.LocaleProvider
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary

class DispensaryDisplayModelFactory(
  private val resourceProvider: ResourceProvider,
  private val localeProvider: LocaleProvider
) {

  fun create(dispensary: Dispensary, deviceLocation: Coordinate = Coordinate.NONE) =
    DispensaryDisplayModel(dispensary, deviceLocation, resourceProvider, localeProvider)
}
