/*
 * Holds one notification's fields, all nullable, with the created and read times kept as
 * ZonedDateTime values.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class UserNotificationDTO(
  val content: String?,
  val createdAt: ZonedDateTime?,
  val id: String?,
  val imageUrlRaw: String?,
  val readAt: ZonedDateTime?,
  val title: String?,
  val url: String?,
)
