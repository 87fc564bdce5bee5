/*
 * Turns dispensary and fulfillment store state into Rx streams of display models for a
 * business-hours screen. Each stream maps a state snapshot to a value and delivers it on the main
 * thread. Dispensary-store streams recompute only when the dispensary changes. The pickup and
 * delivery streams are replayed and shared across subscribers.
 */
package melvetix.android.dispensary.businesshours

import io.reactivex.Observable
import kotlinx.datetime.toJavaZoneId
import melvetix.android.core.ResourceProvider
import melvetix.android.core.ext.getShortZoneID
import melvetix.android.core.locale.LocaleProvider
import melvetix.android.core.location.v2.LocationService
import melvetix.android.core.rx.observeOnMainThread
import melvetix.android.core.ui.displaymodels.DayScheduleViewModel
import melvetix.android.core.ui.displaymodels.DeliveryServiceAreaViewModel
import melvetix.android.core.ui.displaymodels.DispensaryDisplayModel
import melvetix.android.dispensary.core.DispensaryStore
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentState
import melvetix.android.dispensary.fufillment.DispensaryFulfillmentStore
import melvetix.android.ui.dispensary.DeliveryInfoViewModel
import melvetix.android.ui.dispensary.PickupInfoViewModel
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.Schedule

class BusinessHoursViewModel(
  store: DispensaryStore,
  fulfillmentStore: DispensaryFulfillmentStore,
  private val resourceProvider: ResourceProvider,
  private val locationService: LocationService,
  private val localeProvider: LocaleProvider
) {
  /**
   * The keyed distinctUntilChanged compares dispensary values by equality, so other state changes
   * do not rebuild the list.
   */
  val schedules: Observable<List<DayScheduleViewModel>> =
    store.observeState()
      .distinctUntilChanged { it.dispensary }
      .map { createScheduleDisplay(it.dispensary.schedule) }
      .observeOnMainThread()

  /**
   * A missing time zone still emits, as an empty string rather than nothing.
   */
  val timeZone: Observable<String> =
    store.observeState()
      .distinctUntilChanged { it.dispensary }
      .map { it.dispensary.timeZone?.toJavaZoneId()?.getShortZoneID().orEmpty() }
      .observeOnMainThread()

  /**
   * replay(1).refCount() shares one upstream among subscribers and gives late subscribers the
   * latest model. The upstream is disposed once the last subscriber leaves.
   */
  val pickupInfoViewModel: Observable<PickupInfoViewModel> =
    store.observeState()
      .distinctUntilChanged { it.dispensary }
      .map { PickupInfoViewModel(createDispensaryDisplayModel(it.dispensary), resourceProvider) }
      .observeOnMainThread()
      .replay(1)
      .refCount()

  /**
   * An emission passes only when the dispensary or the delivery service area differs from the
   * previous state.
   */
  val deliveryInfoViewModel: Observable<DeliveryInfoViewModel> =
    fulfillmentStore.observeState()
      .distinctUntilChanged { a, b -> a.dispensary == b.dispensary && a.deliveryServiceArea == b.deliveryServiceArea }
      .map { DeliveryInfoViewModel(createDispensaryDisplayModel(it.dispensary), createDeliveryServiceViewModel(it)) }
      .observeOnMainThread()
      .replay(1).refCount()

  val showPickUpInfo: Observable<Boolean> =
    store.observeState()
      .distinctUntilChanged { it.dispensary }
      .map { it.dispensary.hasReservationsEnabled }
      .observeOnMainThread()

  val showDeliveryInfo: Observable<Boolean> =
    store.observeState()
      .distinctUntilChanged { it.dispensary }
      .map { it.dispensary.hasDeliveryEnabled }
      .observeOnMainThread()

  /**
   * A null schedule gives an empty list, so the screen shows no days instead of failing.
   */
  private fun createScheduleDisplay(schedules: Schedule?): List<DayScheduleViewModel> {
    if (schedules == null) {
      return emptyList()
    }
    return schedules.days.map { DayScheduleViewModel(it, resourceProvider) }
  }

  private fun createDispensaryDisplayModel(dispensary: Dispensary): DispensaryDisplayModel {
    // The current location is read each time a model is built. A later move is not reflected until
    // an upstream change triggers a rebuild.
    return DispensaryDisplayModel(dispensary, locationService.getCurrentLocation().latLng, resourceProvider, localeProvider)
  }

  private fun createDeliveryServiceViewModel(state: DispensaryFulfillmentState): DeliveryServiceAreaViewModel {
    return DeliveryServiceAreaViewModel(state.deliveryServiceArea,resourceProvider)
  }
}
