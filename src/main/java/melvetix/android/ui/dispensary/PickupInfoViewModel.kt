/*
 * Supplies the pickup values for a fulfillment info panel, reading each one once from the
 * dispensary display model when it is built. The minimum and fee do not depend on the dispensary:
 * pickup always shows the fixed no-minimum and free strings.
 */
package melvetix.android.ui.dispensary

import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.dispensary.pickupOpenStatus
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.mobile.models.OpenStatus

class PickupInfoViewModel(
  dispensaryDisplayModel: DispensaryDisplayModel,
  resourceProvider: ResourceProvider
) : FulfillmentInfoViewModel {
  override val openStatus: OpenStatus = dispensaryDisplayModel.dispensary.pickupOpenStatus
  override val scheduleStatus = dispensaryDisplayModel.pickupScheduleStatusString
  override val timeEstimate = dispensaryDisplayModel.pickupTimeEstimate
  override val orderMinimum = resourceProvider.getString(R.string.no_minimum)
  override val orderFee = resourceProvider.getString(R.string.free)
  override val paymentOptions = dispensaryDisplayModel.pickupPaymentMethodsString
}
