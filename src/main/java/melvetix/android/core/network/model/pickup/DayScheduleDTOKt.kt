/*
 * Turns one day's DayScheduleDTO into a LegacyDaySchedule or a DaySchedule for a given date and
 * zone. A null DTO, or a missing open or close time, yields a closed result.
 */
@file:JvmName("DayScheduleDTOKt")

package melvetix.android.core.network.model.pickup

import java.time.LocalDate
import java.time.ZoneId
import melvetix.android.core.ext.withDate
import melvetix.android.core.model.closedDaySchedule
import melvetix.android.core.model.pickup.LegacyDaySchedule
import melvetix.android.core.model.toKotlinLocalDate
import melvetix.android.core.model.toKotlinLocalTime
import melvetix.mobile.models.dispensary.DaySchedule

fun DayScheduleDTO?.parseAsSchedule(date: LocalDate, zoneId: ZoneId): LegacyDaySchedule {
  if (this == null) {
    return LegacyDaySchedule.NONE
  }

  val open = open
  val close = close

  return when {
    open == null || close == null -> LegacyDaySchedule.NONE
    else -> {
      // withZoneSameLocal keeps the wall-clock time and only swaps the zone. Example: open 18:00
      // and close 02:00 puts close before open, so close moves to 02:00 on the next day.
      val openDateTime = open.withDate(date).withZoneSameLocal(zoneId)
      var closeDateTime = close.withDate(date).withZoneSameLocal(zoneId)

      // Closing before opening means the store closes after midnight.
      if (closeDateTime < openDateTime) {
        closeDateTime = closeDateTime.plusDays(1)
      }

      // A missing isOpen is treated as false.
      LegacyDaySchedule(
        close = closeDateTime,
        isOpen = isOpen ?: false,
        open = openDateTime
      )
    }
  }
}

fun DayScheduleDTO?.toDaySchedule(date: LocalDate, zoneId: ZoneId): DaySchedule {
  if (this == null) {
    return closedDaySchedule(date)
  }

  val open = open
  val close = close

  return when {
    open == null || close == null -> closedDaySchedule(date)
    else -> {
      val openDateTime = open.withDate(date).withZoneSameLocal(zoneId)
      val closeDateTime = close.withDate(date).withZoneSameLocal(zoneId)

      // Closing before opening means the store closes after midnight.
      val finalCloseDateTime = when {
        closeDateTime < openDateTime -> closeDateTime.plusDays(1)
        else -> closeDateTime
      }

      // Both dates are always filled, but both times are null unless isOpen is true. closeDate
      // comes from the shifted finalCloseDateTime, so an after-midnight close lands on the next
      // day.
      DaySchedule(
        openDate = openDateTime.toKotlinLocalDate(),
        openTime = openDateTime.toKotlinLocalTime().takeIf { isOpen == true },
        closeDate = finalCloseDateTime.toKotlinLocalDate(),
        closeTime = closeDateTime.toKotlinLocalTime().takeIf { isOpen == true },
      )
    }
  }
}
