/*
 * Holds one day's store, delivery and pickup schedules, any of which may be absent (null).
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryDayScheduleDTO(
    val store: DispensaryScheduleDTO? = null,
    val delivery: DispensaryScheduleDTO? = null,
    val pickup: DispensaryScheduleDTO? = null,
)
