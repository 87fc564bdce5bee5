/*
 * Serializable holder of one day's store, delivery and pickup schedules; any schedule absent from
 * the input decodes as null.
 */
package melvetix.mobile.networking.models.schedule

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryDayScheduleDTO(
    val store: DispensaryScheduleDTO? = null,
    val delivery: DispensaryScheduleDTO? = null,
    val pickup: DispensaryScheduleDTO? = null,
)
