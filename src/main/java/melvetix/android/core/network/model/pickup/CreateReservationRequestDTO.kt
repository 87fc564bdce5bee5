/*
 * Wraps one reservation under a "reservation" key for a JSON body.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateReservationRequestDTO(
    val reservation: LegacyReservationDTO
)
