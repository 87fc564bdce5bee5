/*
 * Logs taps on the screen named "account": create-account, sign-in and menu entries, each menu
 * entry reported by its analyticsTarget string.
 */
package melvetix.android.account

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

@Deprecated(Deprecation.DEBT_MESSAGE)
class ProfileAnalyticsContext(
    override val loggingFramework: LoggingFramework,
) : AnalyticsContext {

    override val screen: String = "account"

    fun logCreateAccountTap() = logTap(target = "create_account")

    fun logSignInTap() = logTap(target = "sign_in")

    fun logMenuItemTap(menuItem: AccountMenuItem) = logTap(target = menuItem.analyticsTarget)
}
