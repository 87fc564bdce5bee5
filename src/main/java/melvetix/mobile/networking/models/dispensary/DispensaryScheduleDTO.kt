/*
 * Serializable open and close pair of day-time values, both optional and null by default.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryScheduleDTO(
    val open: DispensaryScheduleHoursDayTimeDTO? = null,
    val close: DispensaryScheduleHoursDayTimeDTO? = null,
)
