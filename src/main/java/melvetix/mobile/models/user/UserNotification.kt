/*
 * Immutable notification record; a null readAt marks it unread, and createdAt drives its displayed
 * timestamp.
 */
package melvetix.mobile.models.user

import java.time.ZonedDateTime

data class UserNotification(
    val content: String,
    val createdAt: ZonedDateTime?,
    val id: String,
    val imageUrl: String,
    val readAt: ZonedDateTime?,
    val title: String,
    val url: String
)
