package melvetix.android.core.network.model.pickup

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Represents the OpenHours object.
 */
@JsonClass(generateAdapter = true)
data class DayScheduleDTO(
    // A time (such as "2017-09-08T00:00:00-07:00") or null.
    val close: ZonedDateTime? = null,
    // A time (such as "2017-09-08T00:00:00-07:00") or null.
    val open: ZonedDateTime? = null,
    // A boolean value to indicate if the store is open or not.
    val isOpen: Boolean? = null,
)
