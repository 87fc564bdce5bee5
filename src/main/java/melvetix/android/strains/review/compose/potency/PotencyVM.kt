/*
 * Single stateless model for the potency row, tagged with the analytics payload name "potency".
 */
package melvetix.android.strains.review.compose.potency

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel

object PotencyVM : MappingModel<PotencyVM>, AnalyticalVM {
  override val analyticsPayload = AnalyticsPayloadV2("potency")
}
