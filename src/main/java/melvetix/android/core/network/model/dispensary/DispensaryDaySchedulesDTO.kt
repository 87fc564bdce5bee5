package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

/**
 * Weekly payload keyed by weekday; every day is optional and defaults to null, so an absent day
 * decodes as null and toSchedule treats it as closed.
 */
@JsonClass(generateAdapter = true)
data class DispensaryDaySchedulesDTO(
    val sunday: DispensaryDayScheduleDTO? = null,
    val monday: DispensaryDayScheduleDTO? = null,
    val tuesday: DispensaryDayScheduleDTO? = null,
    val wednesday: DispensaryDayScheduleDTO? = null,
    val thursday: DispensaryDayScheduleDTO? = null,
    val friday: DispensaryDayScheduleDTO? = null,
    val saturday: DispensaryDayScheduleDTO? = null,
)
