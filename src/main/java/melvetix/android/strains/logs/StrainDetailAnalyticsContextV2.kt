/*
 * Gives strain detail analytics the fixed screen name strain_detail and the strain taken from the
 * store's current state.
 */
package melvetix.android.strains.logs

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.core.reporting.analytics.v2.AnalyticsContext
import melvetix.android.strains.detail.StrainDetailStore
import melvetix.mobile.models.strain.Strain

@Deprecated("")
class StrainDetailAnalyticsContextV2(
  private val store: StrainDetailStore,
  override val loggingFramework: LoggingFramework
) : StrainDetailAnalyticsContext, AnalyticsContext {
  override val screen: String
    get() = "strain_detail"

  /**
   * Read from the store on each access, so it follows the latest state.
   */
  override val strain: Strain
    get() = store.state.strain
}
