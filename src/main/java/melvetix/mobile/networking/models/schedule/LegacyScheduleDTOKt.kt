/*
 * Turns weekday-keyed hours into a Schedule tied to real dates. toSchedule walks the seven dates
 * from today and converts each into timeZone. It then picks the DTO field for that weekday and
 * converts it with the date. The List extensions then pull one entry per weekday back out to fill
 * each Schedule slot.
 */
@file:JvmName("LegacyScheduleDTOKt")

package melvetix.mobile.networking.models.schedule

import java.time.ZonedDateTime

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.TimeZone

import melvetix.mobile.core.datetime.addingDays
import melvetix.mobile.core.datetime.toLocalDateTime
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.dispensary.Schedule

// Builds the schedule for the seven days starting at today.
fun LegacyScheduleDTO.toSchedule(today: ZonedDateTime, timeZone: TimeZone): Schedule {
    // Index 0 is today itself; any date that addingDays cannot produce is dropped, so fewer than
    // seven dates may follow.
    val dates = List(7) { index ->
        today.addingDays(index.toLong())
    }.filterNotNull()

    // Collects only the days the DTO has hours for and that toDaySchedule accepts; a missing field
    // or a null result leaves that date out instead of adding a placeholder.
    val allSchedules = mutableListOf<DaySchedule>()
    dates.forEach { date ->
        val dueDate = date.toLocalDateTime(timeZone)
        // The weekday is read after conversion into timeZone, so it follows that zone's calendar,
        // not the zone of today. For example, if today is a Wednesday there, index 0 picks
        // wednesday and index 4 picks sunday.
        when (dueDate.dayOfWeek) {
            DayOfWeek.SUNDAY -> {
                sunday?.also { day ->
                    allSchedules.add(day.toDaySchedule(dueDate.date) ?: return@also)
                }
            }
            DayOfWeek.MONDAY -> {
                monday?.also { day ->
                    allSchedules.add(day.toDaySchedule(dueDate.date) ?: return@also)
                }
            }
            DayOfWeek.TUESDAY -> {
                tuesday?.also { day ->
                    allSchedules.add(day.toDaySchedule(dueDate.date) ?: return@also)
                }
            }
            DayOfWeek.WEDNESDAY -> {
                wednesday?.also { day ->
                    allSchedules.add(day.toDaySchedule(dueDate.date) ?: return@also)
                }
            }
            DayOfWeek.THURSDAY -> {
                thursday?.also { day ->
                    allSchedules.add(day.toDaySchedule(dueDate.date) ?: return@also)
                }
            }
            DayOfWeek.FRIDAY -> {
                friday?.also { day ->
                    allSchedules.add(day.toDaySchedule(dueDate.date) ?: return@also)
                }
            }
            DayOfWeek.SATURDAY -> {
                saturday?.also { day ->
                    allSchedules.add(day.toDaySchedule(dueDate.date) ?: return@also)
                }
            }
        }
    }

    // Each weekday slot is looked up from the collected list, so a weekday with no entry becomes
    // null.
    val schedule = Schedule(
        sunday = allSchedules.sunday,
        monday = allSchedules.monday,
        tuesday = allSchedules.tuesday,
        wednesday = allSchedules.wednesday,
        thursday = allSchedules.thursday,
        friday = allSchedules.friday,
        saturday = allSchedules.saturday,
        timeZone = timeZone
    )
    return schedule
}



/**
 * Returns the first entry whose openDate falls on Sunday, or null; the other weekday properties
 * below work the same way for their own day.
 */
val List<DaySchedule>.sunday: DaySchedule?
    get() = this.find { it.openDate.dayOfWeek == DayOfWeek.SUNDAY }

val List<DaySchedule>.monday: DaySchedule?
    get() = this.find { it.openDate.dayOfWeek == DayOfWeek.MONDAY }

val List<DaySchedule>.tuesday: DaySchedule?
    get() = this.find { it.openDate.dayOfWeek == DayOfWeek.TUESDAY }

val List<DaySchedule>.wednesday: DaySchedule?
    get() = this.find { it.openDate.dayOfWeek == DayOfWeek.WEDNESDAY }

val List<DaySchedule>.thursday: DaySchedule?
    get() = this.find { it.openDate.dayOfWeek == DayOfWeek.THURSDAY }

val List<DaySchedule>.friday: DaySchedule?
    get() = this.find { it.openDate.dayOfWeek == DayOfWeek.FRIDAY }

val List<DaySchedule>.saturday: DaySchedule?
    get() = this.find { it.openDate.dayOfWeek == DayOfWeek.SATURDAY }
