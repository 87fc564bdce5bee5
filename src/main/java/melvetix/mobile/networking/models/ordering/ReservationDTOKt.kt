/*
 * Converts a reservation DTO into a Reservation, using helpers for the cart, dispensary, scheduled
 * window and status history. The history takes getStatusTypeOrder's fixed sequence for the order
 * method and uses createOrderStatus to pair each step with its matching DTO timestamp. Missing
 * amounts become 0.0 and a missing id becomes -1.
 */
package melvetix.mobile.networking.models.ordering

import kotlinx.datetime.TimeZone

import melvetix.mobile.core.datetime.toNativeTimeZone
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.ordering.Cart
import melvetix.mobile.models.ordering.OrderMethod
import melvetix.mobile.models.ordering.OrderStatus
import melvetix.mobile.models.ordering.Reservation
import melvetix.mobile.models.ordering.ReservationStatusChange
import melvetix.mobile.models.ordering.ScheduledOrderDateTimeWindow
import melvetix.mobile.networking.models.common.toAddress
import melvetix.mobile.networking.models.dispensary.toDispensary

internal fun ReservationDTO.toReservation(): Reservation {
    // The method is parsed once because both orderMethod and the status sequence depend on it, and
    // a null parse result falls back to PICKUP.
    val orderMethods = OrderMethod.parse(fulfillmentMechanism ?: "") ?: OrderMethod.PICKUP
    return Reservation(
        id = id ?: -1L,
        orderMethod = orderMethods,
        status = OrderStatus.parse(status ?: ""),
        statusChanges = this.createOrderStatuses(orderMethods),
        cart = this.parseCart(),
        paidOnline = paidOnline ?: false,
        subtotal = subtotal ?: 0.0,
        totalDiscounts = totalDiscounts ?: 0.0,
        total = total ?: 0.0,
        tax = tax ?: 0.0,
        dispensary = parseDispensary(),
        createdAt = createdAt,
        deliveryFee = deliveryFee ?: 0.0,
        deliveryAddress = deliveryAddress?.toAddress(),
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        scheduledFor = parseScheduledFor()
    )
}

internal fun ReservationDTO.parseCart(): Cart? {
    // The elvis return runs while the arguments are evaluated, so a missing cartId makes the whole
    // cart null. Items whose toCartItem result is null are dropped, and the totals repeat the
    // reservation's own.
    return Cart(
        id = cartId ?: return null,
        items = cartItems.orEmpty().mapNotNull { it.toCartItem() },
        subtotal = subtotal ?: 0.0,
        tax = tax ?: 0.0,
        total = total ?: 0.0,
        totalDiscounts = totalDiscounts ?: 0.0,
    )
}


internal fun ReservationDTO.parseDispensary() : Dispensary? {
    if (this.dispensary == null) return null
    // The dispensary's time zone is taken from the reservation's own time zone field.
    val timezone = timeZone?.let { TimeZone.of(it) }
    // TimeZone.of throws on a zone id it cannot resolve, and a null timeZone sets the dispensary's
    // zone to null.
    return this.dispensary?.toDispensary()?.copy(
        timeZone = timezone?.toNativeTimeZone()
    )
}

internal fun ReservationDTO.createOrderStatuses(method: OrderMethod): List<ReservationStatusChange> {
    // A set canceledAt turns the final step into CANCELED.
    val order = getStatusTypeOrder(method, canceledAt != null)
    return order.mapNotNull { createOrderStatus(it) }.toMutableList()
}

internal fun ReservationDTO.createOrderStatus(status: OrderStatus): ReservationStatusChange {
    // OUT_FOR_DELIVERY, ARRIVED_AT_CUSTOMER and any other status without its own field fall to
    // else, so their entry still exists but has a null createdAt.
    return ReservationStatusChange(
        status = status,
        createdAt = when (status) {
            OrderStatus.PENDING -> createdAt
            OrderStatus.CONFIRMED -> confirmedAt
            OrderStatus.PICKED_UP -> pickedUpAt
            OrderStatus.READY -> readyAt
            OrderStatus.CANCELED -> canceledAt
            else -> null
        }
    )
}

internal fun ReservationDTO.parseScheduledFor() : ScheduledOrderDateTimeWindow? {
    // The zone is parsed before the other checks, so an invalid id throws even for an unscheduled
    // order.
    val timezone = this.timeZone?.let { TimeZone.of(it) } ?: return null
    // A window needs scheduled to be true and both ends to be set, and date and start both take
    // the window start.
    if (this.startOfScheduledWindow == null || this.endOfScheduledWindow == null || this.scheduled != true) return null
    return ScheduledOrderDateTimeWindow(
        date = this.startOfScheduledWindow,
        start = this.startOfScheduledWindow,
        end = this.endOfScheduledWindow,
        timeZone = timezone.toNativeTimeZone(),
    )
}

/**
 * Both methods give four steps, ending in CANCELED if the order was canceled and otherwise in
 * PICKED_UP. For example, a canceled pickup gives PENDING, CONFIRMED, READY, CANCELED.
 */
internal fun getStatusTypeOrder(orderMethod: OrderMethod, isCanceled: Boolean): List<OrderStatus> {
    return when(orderMethod) {
        OrderMethod.PICKUP -> {
            listOf(
                OrderStatus.PENDING,
                OrderStatus.CONFIRMED,
                OrderStatus.READY,
                if (isCanceled) OrderStatus.CANCELED else OrderStatus.PICKED_UP
            )
        }
        // Delivery omits CONFIRMED, so confirmedAt never appears in its history.
        OrderMethod.DELIVERY -> {
            listOf(
                OrderStatus.PENDING,
                OrderStatus.READY, // READY -> OUT_FOR_DELIVERY -> ARRIVED_AT_CUSTOMER
                OrderStatus.OUT_FOR_DELIVERY,
                OrderStatus.ARRIVED_AT_CUSTOMER, // READY -> OUT_FOR_DELIVERY -> ARRIVED_AT_CUSTOMER
                if (isCanceled) OrderStatus.CANCELED else OrderStatus.PICKED_UP
            )
        }
    }
}
