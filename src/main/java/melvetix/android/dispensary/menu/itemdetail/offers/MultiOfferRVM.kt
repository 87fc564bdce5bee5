/*
 * Any two instances count as the same row, and only a changed offersCount marks their contents as
 * different.
 */
package melvetix.android.dispensary.menu.itemdetail.offers

import melvetix.android.core.ui.rv.MappingModel

data class MultiOfferRVM(
  val offersCount: Int
) : MappingModel<MultiOfferRVM> {
  override fun areItemsTheSame(otherItem: MultiOfferRVM) = true
  override fun areContentsTheSame(otherItem: MultiOfferRVM) = offersCount == otherItem.offersCount
}
