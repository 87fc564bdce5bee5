/*
 * Serializable wrapper holding an optional weekly schedule that defaults to null.
 */
package melvetix.mobile.networking.models.schedule

import kotlinx.serialization.Serializable

@Serializable
data class LegacyDispensaryScheduleDTO(
    val weekly: LegacyScheduleDTO? = null,
)
