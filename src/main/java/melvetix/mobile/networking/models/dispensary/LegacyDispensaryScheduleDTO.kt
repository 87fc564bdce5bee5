/*
 * Serializable wrapper for an optional weekly legacy schedule, null by default.
 */
package melvetix.mobile.networking.models.dispensary

import kotlinx.serialization.Serializable

@Serializable
data class LegacyDispensaryScheduleDTO(
  val weekly: LegacyScheduleDTO? = null,
)
