/*
 * Adds display helpers to UserNotification: an unread check and a relative timestamp measured
 * against the current time.
 */
@file:JvmName("UserNotificationKt")

package melvetix.mobile.models.user

import melvetix.mobile.core.datetime.NativeDateTimeFactory
import melvetix.mobile.core.datetime.formatAsMonthDayYear
import melvetix.mobile.core.datetime.minutesBetween

fun UserNotification.isUnread(): Boolean {
    return readAt == null
}

fun UserNotification.formattedTimestamp(): String {
    val createdAt = createdAt ?: return ""
    val minutesBetween = createdAt.minutesBetween(NativeDateTimeFactory.now())
    if (minutesBetween < 1) {
        return "Now"
    }
    if (minutesBetween < 60) {
        return "$minutesBetween ${if (minutesBetween == 1L) "minute" else "minutes"} ago"
    }
    // The checks run in order, so 150 minutes fails the first two and gives 150 / 60 = "2 hours
    // ago" by integer division.
    if (minutesBetween < 60 * 24) {
        val hours = minutesBetween / 60
        return "$hours ${if (hours == 1L) "hour" else "hours"} ago"
    }

    // At 1440 minutes (one day) or more, this shows the calendar date instead.
    return createdAt.formatAsMonthDayYear()
}
