/*
 * Supplies the analytics context for the global search screen, taking its logging framework from
 * the given Toothpick scope.
 */
package melvetix.android.search

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import toothpick.Scope

class SearchAnalyticsContext(scope: Scope) : AnalyticsContext {
  override val loggingFramework: LoggingFramework = scope.getInstance(LoggingFramework::class.java)
  override val screen = "global_search"
}
