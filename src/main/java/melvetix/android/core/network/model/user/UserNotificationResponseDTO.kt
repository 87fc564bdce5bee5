/*
 * Holds the notifications list from a JSON response; the list may be null.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserNotificationResponseDTO(
    val notifications: List<UserNotificationDTO>?,
)
