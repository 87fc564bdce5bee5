/*
 * Logs sort option taps on the dispensary menu sort screen, sending each option's name as the tap
 * target.
 */
package melvetix.android.dispensary.menu

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated("Migrate to AnalyticsContextJava")
class DispensaryMenuSortAnalyticsContext(override val loggingFramework: LoggingFramework) : AnalyticsContext {
  override val screen: String = "dispensary_menu_sort"

  fun logSortOptionTap(sortName: String) {
    logTap(sortName)
  }
}
