/*
 * A section model pairing a title with the deal models of a related-deals row.
 */
package melvetix.android.deals.details

import melvetix.android.core.ui.botanic.BotanicSectionVM
import melvetix.android.core.ui.rv.MappingModel

data class RelatedDealsVM(
  override val title: String,
  val deals: List<MappingModel<*>>
) : BotanicSectionVM<RelatedDealsVM>, MappingModel<RelatedDealsVM>
