/*
 * Analytics context for authentication screens: callers set screen first, then logSuccessfulLogin
 * sends a "login" event tagged with that screen through the injected logging framework.
 */
package melvetix.android.core.auth.ui.v2

import javax.inject.Singleton
import melvetix.android.core.reporting.analytics.LogEvent
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Singleton
class AuthAnalyticsContext(override val loggingFramework: LoggingFramework) : AnalyticsContext {
  override var screen: String = ""

  fun logSuccessfulLogin() {
    loggingFramework.logEvent(LogEvent.create("login").put("screen", screen))
  }
}
