/*
 * Serializable pair of times of day, start and end, carrying no date or time zone.
 */
package melvetix.mobile.models.menu

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class DealTimeWindow(val start: LocalTime, val end: LocalTime)
