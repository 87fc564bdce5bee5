/*
 * Describes the empty-deals state as a list item that also exposes an analytics payload built from
 * its target.
 */
package melvetix.android.deals.v3.carousel

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel

data class EmptyDealsRVM(
  val message: String,
  val imageResource: Int,
  val imageResourceTint: Int? = null,
  val ctaText: String,
  val ctaTapEvent: Any,
  val analyticsTarget: String
) : MappingModel<EmptyDealsRVM>, AnalyticalVM {

  /**
   * Built once at construction, so copy() with a new analyticsTarget yields a fresh payload.
   */
  override val analyticsPayload =
    AnalyticsPayloadV2(analyticsTarget)

  /**
   * Always true, so any two instances count as the same item and only areContentsTheSame tells
   * them apart.
   */
  override fun areItemsTheSame(otherItem: EmptyDealsRVM) = true

  /**
   * A change to only the analytics target is not seen as new content.
   */
  override fun areContentsTheSame(otherItem: EmptyDealsRVM) =
    otherItem.message == message
      && otherItem.imageResource == imageResource
      && otherItem.ctaText == ctaText
      && otherItem.imageResourceTint == imageResourceTint
      && otherItem.ctaTapEvent == ctaTapEvent
}
