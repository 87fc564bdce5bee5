/*
 * Maps a reservation DTO from the network layer to the Reservation model, putting defaults in
 * place of missing fields. The order method is resolved first because createOrderStatuses uses it
 * to choose the status sequence. Each step in that sequence takes its latest matching status
 * change. A completed order gets a terminal entry appended when none was reported.
 * parseScheduledFor builds a scheduled window only when every part of it is present.
 */
package melvetix.android.core.network.model.ordering

import java.time.ZoneId
import kotlinx.datetime.toKotlinTimeZone
import melvetix.android.core.ext.atStartOfDay
import melvetix.android.core.network.model.pickup.toReservationStatusChange
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.OrderIntegrationPartner
import melvetix.mobile.models.ordering.Cart
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.ordering.OrderStatus
import melvetix.mobile.models.ordering.Reservation
import melvetix.mobile.models.ordering.ReservationStatusChange
import melvetix.mobile.models.ordering.ScheduledOrderDateTimeWindow

fun ReservationDTO.toReservation(): Reservation {
  // An unknown or missing fulfillment mechanism falls back to pickup, and the same value drives
  // the status timeline, so the two always agree.
  val orderMethod = OrderMethod.parse(fulfillmentMechanism ?: "") ?: OrderMethod.PICKUP
  return Reservation(
    id = id ?: -1L,
    orderMethod = orderMethod,
    status = OrderStatus.parse(status ?: ""),
    statusChanges = createOrderStatuses(orderMethod),
    cart = cart?.toCart() ?: Cart(),
    paidOnline = paidOnline ?: false,
    subtotal = subtotal ?: 0.0,
    totalDiscounts = totalDiscounts ?: 0.0,
    total = total ?: 0.0,
    tax = tax ?: 0.0,
    itemizedTax = taxTotals?.map(TaxDTO::toTax) ?: listOf(),
    dispensary =
      Dispensary(
        id = dispensaryId ?: -1,
        name = dispensaryName.orEmpty(),
        logoImage = dispensaryLogoUrl.orEmpty(),
      ),
    createdAt = createdAt,
    deliveryFee = deliveryFee ?: 0.0,
    deliveryAddress = deliveryAddress?.toAddress(),
    firstName = firstName.orEmpty(),
    lastName = lastName.orEmpty(),
    scheduledFor = parseScheduledFor(),
    orderIntegrationPartners =
      orderIntegrationPartners?.mapNotNull(OrderIntegrationPartner.Companion::fromSlug) ?: listOf(),
  )
}

private fun ReservationDTO.parseScheduledFor(): ScheduledOrderDateTimeWindow? {
  // Any missing piece (time zone, start or end) yields null rather than a partial window;
  // ZoneId.of throws on a zone id it does not recognise.
  val reservationTimeZoneId = timeZone?.let(ZoneId::of) ?: return null
  val reservationStartOfWindow =
    startOfScheduledWindow?.withZoneSameInstant(reservationTimeZoneId) ?: return null
  val reservationEndOfWindow =
    endOfScheduledWindow?.withZoneSameInstant(reservationTimeZoneId) ?: return null
  // Even with a full window, only an explicit scheduled == true produces one; null or false means
  // the order is not scheduled.
  if (scheduled != true) return null

  // Both ends are shifted into the reservation's zone, so date is derived from the window start as
  // seen in that zone rather than as reported.
  return ScheduledOrderDateTimeWindow(
    date = reservationStartOfWindow.atStartOfDay(),
    start = reservationStartOfWindow,
    end = reservationEndOfWindow,
    timeZone = reservationTimeZoneId.toKotlinTimeZone(),
  )
}

/**
 * Completed means picked up or canceled, so a canceled order also counts as completed.
 */
private fun ReservationDTO.isCompleted() = pickedUpAt != null || canceledAt != null

private fun ReservationDTO.createOrderStatuses(
  orderMethod: OrderMethod,
): List<ReservationStatusChange> {
  // Steps with no reported change drop out here only for completed orders; open orders keep a
  // placeholder for every step.
  val statuses =
    getStatusTypeOrder(orderMethod, canceledAt != null)
      .mapNotNull(::createOrderStatus)
      .toMutableList()

  // A completed order always ends with its terminal status, even if no status change reported it
  if (isCompleted()) {
    val terminalStatuses = listOf(OrderStatus.PICKED_UP, OrderStatus.CANCELED)
    // For example, a canceled pickup order whose changes never reached CANCELED still gets
    // CANCELED at canceledAt. If both timestamps are set, both are appended, picked up first.
    if (statuses.none { it.status in terminalStatuses }) {
      pickedUpAt?.let { statuses.add(ReservationStatusChange(OrderStatus.PICKED_UP, it)) }
      canceledAt?.let { statuses.add(ReservationStatusChange(OrderStatus.CANCELED, it)) }
    }
  }

  return statuses
}

// Latest status change for the given status; open orders get a placeholder for missing ones
private fun ReservationDTO.createOrderStatus(status: OrderStatus): ReservationStatusChange? {
  // Sorting newest first means a status reached more than once takes its most recent change.
  val statusChange =
    statusChanges
      .sortedByDescending { it.createdAt }
      .firstOrNull { it.to == status.value }
      ?.toReservationStatusChange()
  // Completed orders return null for unreported steps, so skipped steps vanish from the timeline
  // instead of appearing as placeholders.
  return if (!isCompleted() && statusChange == null) ReservationStatusChange(status) else statusChange
}

/**
 * The last step is CANCELED for canceled orders and PICKED_UP otherwise; delivery drops CONFIRMED
 * and adds OUT_FOR_DELIVERY and ARRIVED_AT_CUSTOMER.
 */
private fun getStatusTypeOrder(orderMethod: OrderMethod, isCanceled: Boolean): List<OrderStatus> =
  when (orderMethod) {
    OrderMethod.PICKUP ->
      listOf(
        OrderStatus.PENDING,
        OrderStatus.CONFIRMED,
        OrderStatus.READY,
        if (isCanceled) OrderStatus.CANCELED else OrderStatus.PICKED_UP,
      )
    OrderMethod.DELIVERY ->
      listOf(
        OrderStatus.PENDING,
        OrderStatus.READY,
        OrderStatus.OUT_FOR_DELIVERY,
        OrderStatus.ARRIVED_AT_CUSTOMER,
        if (isCanceled) OrderStatus.CANCELED else OrderStatus.PICKED_UP,
      )
  }
