package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Both fields default to null, so a partial status change still parses.
 */
@JsonClass(generateAdapter = true)
data class ReservationStatusChangeDTO(
  val createdAt: ZonedDateTime? = null,
  val to: String? = null,
)
