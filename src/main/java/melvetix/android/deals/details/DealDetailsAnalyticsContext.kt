/*
 * Supplies the screen name and extra fields for deal-details analytics, reading the extras from
 * the data that the deal-details store holds at the moment extras() is called.
 */
package melvetix.android.deals.details

import melvetix.android.core.FragmentSingleton
import melvetix.android.core.model.ext.toData
import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.deals.details.store.DealDetailsStore

@Deprecated("Use new v2 analytics See AnalyticsContext, InViewLogger and v2 extensions.")
@FragmentSingleton
class DealDetailsAnalyticsContext(
  override val loggingFramework: LoggingFramework,
  private val dealDetailsStore: DealDetailsStore,
) : AnalyticsContext {

  override fun extras(): Map<String, Any> {
    // Null values are dropped first, so the cast to a map of non-null values holds.
    return dealDetailsStore.state.data.toData().filterValues { it != null } as Map<String, Any>
  }

  override val screen: String = "deal_details"
}
