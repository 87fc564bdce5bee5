/*
 * Supplies the deprecated v1 analytics context for the dispensary tab: a fixed screen name and
 * extras built from the store's current dispensary.
 */
package melvetix.android.dispensary.common

import melvetix.android.core.model.dispensary.toData
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.dispensary.core.DispensaryStore

@Deprecated("Reporting v1 support is deprecated.")
class DispensaryTabAnalyticsContext(
    override val loggingFramework: LoggingFramework,
    private val dispensaryStore: DispensaryStore
) : AnalyticsContext {
    override val screen: String
        get() = "dispensary"

    /**
     * Rebuilt from the store on every call rather than cached.
     */
    override fun extras(): Map<String, Any> {
        return dispensaryStore.state.dispensary.toData()
    }
}
