/*
 * Serializable shape of weekly hours keyed by weekday name; each day is optional and becomes null
 * when the payload leaves it out.
 */
package melvetix.mobile.networking.models.schedule

import kotlinx.serialization.Serializable

@Serializable
data class LegacyScheduleDTO(
    val sunday: LegacyHoursDTO? = null,
    val monday: LegacyHoursDTO? = null,
    val tuesday: LegacyHoursDTO? = null,
    val wednesday: LegacyHoursDTO? = null,
    val thursday: LegacyHoursDTO? = null,
    val friday: LegacyHoursDTO? = null,
    val saturday: LegacyHoursDTO? = null
)
