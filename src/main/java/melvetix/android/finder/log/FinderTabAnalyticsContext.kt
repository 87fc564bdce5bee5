/*
 * Logs taps in the finder filter panel: every method reports under screen "finder" and subscreen
 * "filter". Unlike FinderAnalyticsContext, it overrides extras() to attach the retail type. That
 * value is read from FinderStore state each time extras() is called, so it follows whatever mode
 * the store holds at that moment.
 */
package melvetix.android.finder.log

import melvetix.android.core.model.finder.FinderSearchFilter
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.finder.FinderSingleton
import melvetix.android.finder.store.FinderStore

@Deprecated("")
@FinderSingleton
class FinderTabAnalyticsContext(
  private val finderStore: FinderStore,
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  object Keys {
    const val KEY_RETAIL_TYPE = "retail_type"
    const val SUBSCREEN_FILTER = "filter"
  }

  override val screen: String = "finder"

  /**
   * This is evaluated per call rather than cached, so the mode key always matches the store's
   * current state.
   */
  override fun extras(): Map<String, Any> = mapOf(
    Keys.KEY_RETAIL_TYPE to finderStore.state.mode.key()
  )

  /**
   * The selected flag is logged exactly as passed in, together with the filter's keyValue.
   */
  fun logFilterTap(filter: FinderSearchFilter, selected: Boolean) {
    logTap(
      target = "filter",
      data = mapOf(
        "selected" to selected,
        "filter" to filter.keyValue
      ),
      subscreen = Keys.SUBSCREEN_FILTER
    )
  }

  /**
   * Only the sort filter's keyValue is sent, with no selected flag.
   */
  fun logSortTap(filter: FinderSearchFilter) {
    logTap(
      target = "sort",
      data = mapOf(
        "filter" to filter.keyValue
      ),
      subscreen = Keys.SUBSCREEN_FILTER
    )
  }

  fun logFilterClearTap() {
    logTap(
      target = "clear",
      subscreen = Keys.SUBSCREEN_FILTER
    )
  }

  fun logFilterApplyTap() {
    logTap(
      target = "apply",
      subscreen = Keys.SUBSCREEN_FILTER
    )
  }

  fun logFilterCloseTap() {
    logTap(
      target = "close",
      subscreen = Keys.SUBSCREEN_FILTER
    )
  }
}
