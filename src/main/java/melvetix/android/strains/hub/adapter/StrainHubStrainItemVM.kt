/*
 * Wraps a strain card model as a list item, tells the diffing which rows hold the same strain, and
 * attaches analytics data.
 */
package melvetix.android.strains.hub.adapter

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.android.ui.strain.ComposeStrainCardViewModel

class StrainHubStrainItemVM(val cardViewModel: ComposeStrainCardViewModel) : MappingModel<StrainHubStrainItemVM>, AnalyticalVM {

  /**
   * Built once at construction from the strain's id and slug.
   */
  override val analyticsPayload = AnalyticsPayloadV2(
    target = "strain_card",
    data = mutableMapOf("id" to cardViewModel.strain.id, "slug" to cardViewModel.strain.slug))

  /**
   * Items are matched by slug alone, so two items with the same slug count as one row even if
   * other fields differ.
   */
  override fun areItemsTheSame(otherItem: StrainHubStrainItemVM) =
    this.cardViewModel.strain.slug == otherItem.cardViewModel.strain.slug

  /**
   * The whole card view model is compared, so any card change counts as changed content.
   */
  override fun areContentsTheSame(otherItem: StrainHubStrainItemVM) =
    this.cardViewModel == otherItem.cardViewModel
}
