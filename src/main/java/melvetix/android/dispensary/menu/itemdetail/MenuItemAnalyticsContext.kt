/*
 * Supplies the AnalyticsContext interface with an injected logging framework and a fixed screen
 * name.
 */
package melvetix.android.dispensary.menu.itemdetail

import melvetix.android.core.FragmentSingleton
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext

/**
 * Marked deprecated and scoped by FragmentSingleton, it holds no state beyond those two values.
 */
@Deprecated("Types based on AnalyticsContext have been deprecated")
@FragmentSingleton
class MenuItemAnalyticsContext(
    override val loggingFramework: LoggingFramework
) : AnalyticsContext {

    override val screen = "menu_item_details"
}
