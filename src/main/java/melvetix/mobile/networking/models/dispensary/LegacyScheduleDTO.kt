/*
 * Serializable wire model for a weekly schedule in which each weekday's hours entry may be absent
 * and defaults to null.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class LegacyScheduleDTO(
    val sunday: LegacyHoursDTO? = null,
    val monday: LegacyHoursDTO? = null,
    val tuesday: LegacyHoursDTO? = null,
    val wednesday: LegacyHoursDTO? = null,
    val thursday: LegacyHoursDTO? = null,
    val friday: LegacyHoursDTO? = null,
    val saturday: LegacyHoursDTO? = null,
)
