/*
 * Holds the seconds in each ChronoUnit from minutes to years, used by RelativeDateTimeFormatter as
 * range bounds and divisors.
 */
@file:JvmName("RelativeDateTimeFormatterKt")

package melvetix.android.core.ui.datetime

import java.time.temporal.ChronoUnit

internal val MINUTES = ChronoUnit.MINUTES.duration.seconds
internal val HOURS = ChronoUnit.HOURS.duration.seconds
internal val DAYS = ChronoUnit.DAYS.duration.seconds
internal val WEEKS = ChronoUnit.WEEKS.duration.seconds
internal val MONTHS = ChronoUnit.MONTHS.duration.seconds
internal val YEARS = ChronoUnit.YEARS.duration.seconds
