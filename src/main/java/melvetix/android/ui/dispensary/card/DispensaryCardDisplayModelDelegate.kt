/*
 * Adapts a prepared dispensary display model to the card delegate interface, so that every card
 * value comes from one source. Each property is read once when the delegate is constructed, not
 * each time it is accessed.
 */
package melvetix.android.ui.dispensary.card

import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.mobile.models.OpenStatus
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.isMelvetixListWinner

class DispensaryCardDisplayModelDelegate(
  displayModel: DispensaryDisplayModel
) : DispensaryCardViewModelDelegate {
  override val dispensary: Dispensary = displayModel.dispensary

  /**
   * A missing featured deal becomes an empty title, which the sponsored card treats as having no
   * offer.
   */
  override val featuredDealTitle = dispensary.featuredDeal?.title ?: ""
  override val licenseLabel = displayModel.licenseLabel

  /**
   * distance() is called only once here, and its result is kept for the life of the delegate.
   */
  override val distance = displayModel.distance()
  override val showDistance = displayModel.showDistance

  override val showMelvetixListWinnerBadge = dispensary.isMelvetixListWinner

  override val showDeliveryFlag = displayModel.showDeliveryFlag
  override val deliveryFee = displayModel.deliveryFee
  override val deliveryOrderMinimum = displayModel.deliveryOrderMinimum
  override val deliveryTimeEstimate = displayModel.deliveryTimeEstimate

  override val showPickupFlag = displayModel.showPickupFlag

  override val openStatus: OpenStatus = displayModel.openStatus
  override val openStatusLabel = displayModel.openStatusString
}
