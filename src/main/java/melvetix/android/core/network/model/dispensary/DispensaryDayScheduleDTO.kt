/*
 * Holds optional store, delivery and pickup schedules for one day; every field defaults to null.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DispensaryDayScheduleDTO(
    val store: DispensaryScheduleDTO? = null,
    val delivery: DispensaryScheduleDTO? = null,
    val pickup: DispensaryScheduleDTO? = null,
)
