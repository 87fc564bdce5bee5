/*
 * Derives a dispensary's delivery details from its display model and delivery service area model,
 * and exposes them through the fulfillment info contract. Every value is read once at
 * construction, so a new instance is needed when the inputs change.
 */
package melvetix.android.ui.dispensary

import melvetix.android.core.model.dispensary.deliveryOpenStatus
import melvetix.android.core.ui.displaymodels.DeliveryServiceAreaViewModel
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.mobile.models.OpenStatus

class DeliveryInfoViewModel(
    dispensaryDisplayModel: DispensaryDisplayModel,
    dsaViewModel: DeliveryServiceAreaViewModel,
) : FulfillmentInfoViewModel {
    val showScheduledDeliveryAvailable = dispensaryDisplayModel.dispensary.scheduledDeliveryEnabled

    override val openStatus: OpenStatus = dispensaryDisplayModel.dispensary.deliveryOpenStatus

    override val scheduleStatus: String = dispensaryDisplayModel.deliveryScheduleStatusString

    /**
     * When scheduled delivery is enabled, the duration is dropped; for example,
     * scheduledDeliveryEnabled true gives an empty timeEstimate.
     */
    override val timeEstimate: String = if (!showScheduledDeliveryAvailable) dsaViewModel.duration else ""

    override val orderMinimum: String = dsaViewModel.orderMinimum

    override val orderFee: String = dsaViewModel.feeVariant1

    override val paymentOptions: String = dispensaryDisplayModel.deliveryPaymentMethodsString
}
