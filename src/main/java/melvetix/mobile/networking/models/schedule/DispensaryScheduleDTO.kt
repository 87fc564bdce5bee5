/*
 * Serializable opening and closing points for one schedule; either one missing from the input
 * decodes as null.
 */
package melvetix.mobile.networking.models.schedule

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryScheduleDTO(
    val open: DispensaryScheduleHoursDayTimeDTO? = null,
    val close: DispensaryScheduleHoursDayTimeDTO? = null,
)
