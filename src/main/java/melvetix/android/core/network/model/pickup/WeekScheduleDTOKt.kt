/*
 * Maps a week schedule DTO to the domain Schedule, giving each weekday a concrete date and the
 * given zone.
 */
@file:JvmName("WeekScheduleDTOKt")

package melvetix.android.core.network.model.pickup

import java.time.DayOfWeek
import java.time.ZoneId

import kotlinx.datetime.toKotlinTimeZone

import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.nextOrSame
import melvetix.mobile.models.dispensary.Schedule

fun WeekScheduleDTO.toSchedule(zoneId: ZoneId): Schedule {
  // The current time is read once, so all seven dates come from the same instant. Each weekday
  // gets the date that nextOrSame returns for it from now.
  val now = DateTimeFactory.now
  // The same zoneId goes to every day and, after conversion to a kotlinx TimeZone, to the Schedule
  // itself.
  return Schedule(
    sunday = sunday.toDaySchedule(now.nextOrSame(DayOfWeek.SUNDAY).toLocalDate(), zoneId),
    monday = monday.toDaySchedule(now.nextOrSame(DayOfWeek.MONDAY).toLocalDate(), zoneId),
    tuesday = tuesday.toDaySchedule(now.nextOrSame(DayOfWeek.TUESDAY).toLocalDate(), zoneId),
    wednesday = wednesday.toDaySchedule(now.nextOrSame(DayOfWeek.WEDNESDAY).toLocalDate(), zoneId),
    thursday = thursday.toDaySchedule(now.nextOrSame(DayOfWeek.THURSDAY).toLocalDate(), zoneId),
    friday = friday.toDaySchedule(now.nextOrSame(DayOfWeek.FRIDAY).toLocalDate(), zoneId),
    saturday = saturday.toDaySchedule(now.nextOrSame(DayOfWeek.SATURDAY).toLocalDate(), zoneId),
    timeZone = zoneId.toKotlinTimeZone(),
  )
}
