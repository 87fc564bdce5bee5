/*
 * Builds an analytics map for a notification holding only its unread flag.
 */
package melvetix.android.core.model.user

import melvetix.mobile.models.user.UserNotification
import melvetix.mobile.models.user.isUnread

fun UserNotification.toAnalyticsData(): Map<String, Any> = mapOf(
    "unread" to isUnread()
)
