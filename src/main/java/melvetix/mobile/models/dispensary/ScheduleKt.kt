/*
 * Helpers for the schedule model: strippingSeconds rebuilds a time from only its hour and minute,
 * so seconds and nanoseconds become zero.
 */
@file:JvmName("ScheduleKt")

package melvetix.mobile.models.dispensary

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

internal fun LocalDateTime.isGreaterThan(other: LocalDateTime): Boolean = this > other

internal fun LocalTime.strippingSeconds() = LocalTime(hour, minute)
