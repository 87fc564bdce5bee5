/*
 * Holds active and historical reservation lists; each defaults to null when the JSON leaves it
 * out.
 */
package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass

import melvetix.android.core.network.model.ordering.ReservationDTO

@JsonClass(generateAdapter = true)
data class ReservationsDTO(
  val active: List<ReservationDTO>? = null,
  val historical: List<ReservationDTO>? = null
)
