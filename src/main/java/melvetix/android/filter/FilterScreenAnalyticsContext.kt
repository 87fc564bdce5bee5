/*
 * Sends tap events for the filter screen through the AnalyticsContext logTap call, naming a target
 * and attaching group, option and selection state as data. The caller supplies the screen name and
 * logging framework.
 */
package melvetix.android.filter

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

/**
 * Class for making log statements for the Filter screen.
 */
@Deprecated(
  message = "To be deleted after migration to new analytics v2 API.",
)
class FilterScreenAnalyticsContext(
  override val screen: String,
  override val loggingFramework: LoggingFramework,
) : AnalyticsContext {

  fun logFilterGroupTap(filterGroupName: String) {
    logTap(
      target = "filter_group",
      data = mapOf(
        "group" to filterGroupName
      )
    )
  }

  /**
   * Shares the filter_group target with logFilterGroupTap, so only the added isSelected entry
   * tells the two events apart.
   */
  fun logFilterGroupToggleTap(filterGroupName: String, isChecked: Boolean) {
    logTap(
      target = "filter_group",
      data = mapOf(
        "group" to filterGroupName,
        "isSelected" to isChecked
      )
    )
  }

  fun logFilterApplyTap() {
    logTap(
      target = "filter_apply"
    )
  }

  fun logFilterOptionTap(groupName: String, filterName: String, isSelected: Boolean) {
    logTap(
      target = "filter_option",
      data = mapOf(
        "group" to groupName,
        "option" to filterName,
        "isSelected" to isSelected
      )
    )
  }

}
