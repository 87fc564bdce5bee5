package melvetix.android.dispensary.fufillment

import io.reactivex.Observable
import melvetix.mobile.models.dispensary.DeliveryServiceArea
import melvetix.mobile.models.dispensary.Dispensary

/**
 * Emits on each dispensary change, skipping NONE; dedup runs before filter, so A, NONE, A emits A
 * twice.
 */
fun Observable<DispensaryFulfillmentState>.onDispensaryLoaded() =
  distinctUntilChanged(DispensaryFulfillmentState::dispensary)
    .filter { it.dispensary != Dispensary.NONE }

fun Observable<DispensaryFulfillmentState>.onDeliveryServiceAreaLoaded() =
  distinctUntilChanged(DispensaryFulfillmentState::deliveryServiceArea)
    .filter { it.deliveryServiceArea != DeliveryServiceArea.NONE }
