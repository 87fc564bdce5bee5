/*
 * Serializable record of one status a reservation entered, with an optional time.
 */
package melvetix.mobile.models.ordering

import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

/**
 * createdAt is decoded by the nullable date-time serializer and is null when absent.
 */
@Serializable
data class ReservationStatusChange(
    val status: OrderStatus,
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    val createdAt: ZonedDateTime? = null
)
