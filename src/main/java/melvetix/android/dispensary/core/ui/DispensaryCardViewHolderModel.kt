/*
 * Wraps a dispensary display model, its analytics payload and an optional click event as one list
 * item that the mapping adapter can diff.
 */
package melvetix.android.dispensary.core.ui

import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.core.ui.rv.MappingModel

class DispensaryCardViewHolderModel(
  val displayModel: DispensaryDisplayModel,
  val analyticsPayload: AnalyticsPayloadV2,
  val clickEvent: Any? = null
) : MappingModel<DispensaryCardViewHolderModel> {
  override fun areItemsTheSame(otherItem: DispensaryCardViewHolderModel): Boolean {
    // Two items count as the same row when their dispensary slugs match, even if other data
    // differs.
    return displayModel.dispensary.slug == otherItem.displayModel.dispensary.slug
  }

  override fun areContentsTheSame(otherItem: DispensaryCardViewHolderModel): Boolean {
    // Only the display models are compared, so a change to just the analytics payload or the click
    // event does not mark the contents as changed.
    return displayModel == otherItem.displayModel
  }
}
