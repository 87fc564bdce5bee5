/*
 * Logs taps on the account screen through logTap, each under the fixed screen name "account".
 */
package melvetix.android.account

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated("Use ScreenAnalyticsContext")
public class AccountAnalyticsContext(

  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  override val screen: String = "account"

  public fun logCreateAccountTap() {
    logTap("create_account")
  }

  public fun logSignInTap() {
    logTap("sign_in")
  }

  /**
   * Menu taps use the item's own analyticsTarget as the tap name, so new menu items need no new
   * method.
   */
  public fun logMenuItemTap(menuItem: AccountMenuItem) {
    logTap(menuItem.analyticsTarget)
  }

}
