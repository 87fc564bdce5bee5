/*
 * Holds one reservation as decoded from network JSON: status and its history, cart, money totals,
 * dispensary details, delivery address and scheduling times. Every property has a default, so a
 * body that omits any field still decodes.
 */
package melvetix.android.core.network.model.ordering

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.android.core.network.model.pickup.ReservationStatusChangeDTO

/**
 * Codegen builds the Moshi adapter at compile time. Moshi has no built-in ZonedDateTime support,
 * so an adapter for it must be registered. An absent statusChanges becomes an empty list, not
 * null.
 */
@JsonClass(generateAdapter = true)
data class ReservationDTO(
    val id: Long? = null,
    val fulfillmentMechanism: String? = null,
    val status: String? = null,
    val statusChanges: List<ReservationStatusChangeDTO> = emptyList(),
    val cart: CartDTO? = null,
    val paidOnline: Boolean? = null,
    val subtotal: Double? = null,
    val totalDiscounts: Double? = null,
    val total: Double? = null,
    val tax: Double? = null,
    val taxTotals: List<TaxDTO>? = null,
    val dispensaryId: Long? = null,
    val dispensaryName: String? = null,
    val dispensaryLogoUrl: String? = null,
    val createdAt: ZonedDateTime? = null,
    val deliveryFee: Double? = null,
    val deliveryAddress: AddressDTO? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val scheduled: Boolean? = null,
    val startOfScheduledWindow: ZonedDateTime? = null,
    val endOfScheduledWindow: ZonedDateTime? = null,
    val timeZone: String? = null,
    val orderIntegrationPartners: List<String>? = null,
    val pickedUpAt: ZonedDateTime? = null,
    val canceledAt: ZonedDateTime? = null,
    val itemCount: Int? = null,
)
