/*
 * Read-only review data; a null createdAt makes the date text helper return an empty string.
 */
package melvetix.mobile.ui.user

import java.time.ZonedDateTime

interface ConsumerReviewViewModel {
    val username: String
    val rating: Double
    val text: String?
    val createdAt: ZonedDateTime?
}
