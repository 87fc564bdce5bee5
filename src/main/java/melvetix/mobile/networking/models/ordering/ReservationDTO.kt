/*
 * Models a reservation as it travels over the network: customer contact details, cart items,
 * prices, dispensary, delivery address and lifecycle timestamps. Every property is nullable and
 * has a default, so decoding still succeeds when a payload leaves any field out. Timestamps are
 * read into ZonedDateTime through NullableNativeDateTimeSerializer.
 */
package melvetix.mobile.networking.models.ordering

import java.time.ZonedDateTime

import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer
import melvetix.mobile.networking.models.common.AddressDTO
import melvetix.mobile.networking.models.dispensary.DispensaryDTO

/**
 * Unlike the other properties, scheduled defaults to false, so a missing field reads as
 * unscheduled rather than unknown. Status, fulfillmentMechanism and timeZone are kept as raw
 * strings, so any value the server sends decodes without error.
 */
@Serializable
data class ReservationDTO(
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val canceledAt: ZonedDateTime? = null,
    val cartId: Long? = null,
    val cartItems: List<CartItemDTO>? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val confirmedAt: ZonedDateTime? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null,
    val deliveryAddress: AddressDTO? = null,
    val deliveryFee: Double? = null,
    val dispensary: DispensaryDTO? = null,
    val emailAddress: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val endOfScheduledWindow: ZonedDateTime? = null,
    val firstName: String? = null,
    val fulfillmentMechanism: String? = null,
    val guestToken: String? = null,
    val id: Long? = null,
    val lastName: String? = null,
    val paidOnline: Boolean? = null,
    val phoneNumber: String? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val pickedUpAt: ZonedDateTime? = null,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val readyAt: ZonedDateTime? = null,
    val scheduled: Boolean? = false,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val startOfScheduledWindow: ZonedDateTime? = null,
    val status: String? = null,
    val subtotal: Double? = null,
    val tax: Double? = null,
    val timeZone: String? = null,
    val total: Double? = null,
    val totalDiscounts: Double? = null,
    val userId: Long? = null,
)
