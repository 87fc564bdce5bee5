package melvetix.android.filter

import javax.inject.Provider

import melvetix.android.core.reporting.analytics.LoggingFramework

import toothpick.Scope

/**
 * Provides a [FilterScreenAnalyticsContext] for the given screen, resolving the
 * [LoggingFramework] from the scope.
 */
class FilterScreenAnalyticsContextProvider(
  private val screenName: String,
  private val scope: Scope
) : Provider<FilterScreenAnalyticsContext> {

  /**
   * Builds a new context on each call and looks up LoggingFramework in the scope every time.
   */
  override fun get(): FilterScreenAnalyticsContext {
    return FilterScreenAnalyticsContext(
      screenName,
      scope.getInstance(LoggingFramework::class.java)
    )
  }
}
