package melvetix.android.account

import melvetix.android.account.tabs.MyAccountTab
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

/**
 * Changing any value here changes what analytics logs receive.
 */
internal const val SUBSCREEN_REVIEWS = "reviews"

internal const val TARGET_REVIEW = "review"
internal const val TARGET_LOCATION = "location"

internal const val KEY_SLUG = "slug"
internal const val KEY_ID = "id"

/**
 * Logs the My Account screen: its opening, the settings action and each tab shown (as a subscreen
 * named by the tab's tag).
 */
class MyAccountAnalyticsContext(
  override val loggingFramework: LoggingFramework
) : AnalyticsContext {

  override val screen: String = "my_account"

  fun logMyAccountOpen() = logOpen()

  fun logSettingsTap() = logTap(target = "settings")

  fun viewTab(tab: MyAccountTab) = logOpen(subscreen = tab.tag)
}
