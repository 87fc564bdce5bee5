/*
 * Serializable model of one order: method, status history, cart, money amounts, dispensary,
 * schedule and customer details, plus a derived total that adds tax. Every property has a default,
 * so decoding fills in any field the payload omits.
 */
package melvetix.mobile.models.ordering

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.models.dispensary.Address
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.OrderIntegrationPartner

/**
 * With all defaults, this is a pickup order with id -1, null status, no cart and zero amounts.
 */
@Serializable
data class Reservation(
    val id: Long = -1,
    val orderMethod: OrderMethod = OrderMethod.PICKUP,
    val status: OrderStatus? = null,
    val statusChanges: List<ReservationStatusChange> = emptyList(),
    val cart: Cart? = null,
    val paidOnline: Boolean = false,
    val subtotal: Double = 0.0,
    val totalDiscounts: Double = 0.0,
    val total: Double = 0.0,
    val tax: Double = 0.0,
    val itemizedTax: List<Tax> = emptyList(),
    val dispensary: Dispensary? = null,
    @Serializable(NullableNativeDateTimeSerializer::class) val createdAt: ZonedDateTime? = null,
    val deliveryFee: Double = 0.0,
    val deliveryAddress: Address? = null,
    val firstName: String = "",
    val lastName: String = "",
    val scheduledFor: ScheduledOrderDateTimeWindow? = null,
    val orderIntegrationPartners: List<OrderIntegrationPartner> = emptyList(),
    val isMedical: Boolean = false,
    val guestToken: String = "",
    val email: String = "",
)

/**
 * Adds tax to the total, e.g. total 20.0 and tax 1.6 give about 21.6, since Double sums can carry
 * rounding error.
 */
val Reservation.totalWithTax: Double
	get() = total + tax
