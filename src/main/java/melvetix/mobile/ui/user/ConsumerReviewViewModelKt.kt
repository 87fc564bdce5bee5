/*
 * Extension functions turn a review into display strings: a relative or calendar date for its
 * creation time, and a singular- or plural-worded helpful count. Neither function keeps any state,
 * and the date text is worked out against the current time on every call.
 */
@file:JvmName("ConsumerReviewViewModelKt")

package melvetix.mobile.ui.user

import melvetix.mobile.core.datetime.NativeDateTimeFactory
import melvetix.mobile.core.datetime.daysBetween
import melvetix.mobile.core.datetime.formatAsMonthDayYear

fun ConsumerReviewViewModel.getCreatedAtText(): String {
    val createdAt = createdAt
    if (createdAt != null) {
        val days: Long = createdAt.daysBetween(NativeDateTimeFactory.now())

        return when (days) {
            0L -> "Today"
            1L -> "Yesterday"
            in Long.MIN_VALUE..6L -> "$days days ago"
            7L -> "A week ago"
            else -> createdAt.formatAsMonthDayYear()
        }
    } else {
        return ""
    }
}

fun ConsumerReviewViewModel.helpfulCountText(count: Int): String {
    return if (count == 1) "$count person found this helpful" else "$count people found this helpful"
}
