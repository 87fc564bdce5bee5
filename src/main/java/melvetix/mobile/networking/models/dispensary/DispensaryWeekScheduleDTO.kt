package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

/**
 * Each day defaults to null, so JSON that omits a day or sends null still decodes.
 */
@Serializable
data class DispensaryWeekScheduleDTO(
    val sunday: DispensaryDayScheduleDTO? = null,
    val monday: DispensaryDayScheduleDTO? = null,
    val tuesday: DispensaryDayScheduleDTO? = null,
    val wednesday: DispensaryDayScheduleDTO? = null,
    val thursday: DispensaryDayScheduleDTO? = null,
    val friday: DispensaryDayScheduleDTO? = null,
    val saturday: DispensaryDayScheduleDTO? = null,
)
