@file:JvmName("WeekScheduleDTOKt")

package melvetix.android.core.network.model.pickup

import java.time.DayOfWeek
import java.time.ZoneId

import kotlinx.datetime.toKotlinTimeZone

import melvetix.android.core.datetime.DateTimeFactory
import melvetix.android.core.ext.nextOrSame
import melvetix.mobile.models.dispensary.Schedule

fun WeekScheduleDTO.toSchedule(zoneId: ZoneId): Schedule {
  // now is read once so all seven dates come from the same instant. A separate read per day could
  // cross midnight and shift some dates.
  val now = DateTimeFactory.now
  return Schedule(
    sunday = toDaySchedule(sunday, now.nextOrSame(DayOfWeek.SUNDAY).toLocalDate(), zoneId),
    monday = toDaySchedule(monday, now.nextOrSame(DayOfWeek.MONDAY).toLocalDate(), zoneId),
    tuesday = toDaySchedule(tuesday, now.nextOrSame(DayOfWeek.TUESDAY).toLocalDate(), zoneId),
    wednesday = toDaySchedule(wednesday, now.nextOrSame(DayOfWeek.WEDNESDAY).toLocalDate(), zoneId),
    thursday = toDaySchedule(thursday, now.nextOrSame(DayOfWeek.THURSDAY).toLocalDate(), zoneId),
    friday = toDaySchedule(friday, now.nextOrSame(DayOfWeek.FRIDAY).toLocalDate(), zoneId),
    saturday = toDaySchedule(saturday, now.nextOrSame(DayOfWeek.SATURDAY).toLocalDate(), zoneId),
    timeZone = zoneId.toKotlinTimeZone(),
  )
}
