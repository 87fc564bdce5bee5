package melvetix.android.strains.logs

import melvetix.android.core.reporting.analytics.LoggingFramework
import melvetix.android.strains.store.StrainStore
import melvetix.mobile.models.strain.Strain

@Deprecated("")
class StrainDetailAnalyticsContextV1(
  private val strainStore: StrainStore,
  override val loggingFramework: LoggingFramework
) : StrainDetailAnalyticsContext {
  override val screen: String = "strain_details"
  /**
   * Read from the store on each access, so it is Strain.NONE until details load.
   */
  override val strain: Strain
    get() = strainStore.state.details

  override fun extras(): Map<String, Any> {
    // The map on the right wins, so a "saved" key from super is replaced.
    return (super.extras() + mapOf("saved" to strainStore.state.strainFollowed))
  }
}
