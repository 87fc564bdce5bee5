/*
 * Describes a pickup reservation as Moshi decodes it from JSON, with contact details, money
 * amounts, status history, timestamps and the bag. Every field has a default of null or an empty
 * list, so JSON keys that are missing still decode. The JSON keys "cart" and "cartId" are mapped
 * to bag and bagId.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Because of the deprecation, Kotlin code that uses this type gets a compiler warning, but the
 * type can still be used.
 */
@Deprecated(message = "")
@JsonClass(generateAdapter = true)
data class LegacyReservationDTO(
    val id: Long? = null,
    val createdAt: ZonedDateTime? = null,
    val userId: Long? = null,
    val dispensaryId: Long? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
    val emailAddress: String? = null,
    val subtotal: Double? = null,
    val tax: Double? = null,
    val total: Double? = null,
    val status: String? = null,
    val statusChanges: List<ReservationStatusChangeDTO> = emptyList(),
    val confirmedAt: ZonedDateTime? = null,
    val readyAt: ZonedDateTime? = null,
    val pickedUpAt: ZonedDateTime? = null,
    val canceledAt: ZonedDateTime? = null,
    val timeZone: String? = null,
    @Json(name = "cart") val bag: BagDTO? = null,
    @Json(name = "cartId") val bagId: Long? = null,
    val dispensaryName: String? = null,
    val itemCount: Int? = null,
    val dispensaryLogoUrl: String? = null,
    val menuType: String? = null,
    val cartItems: List<BagItemDTO>? = null,
    val fulfillmentMechanism: String? = null
)
