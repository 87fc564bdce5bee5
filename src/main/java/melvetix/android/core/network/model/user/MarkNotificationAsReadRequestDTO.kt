/*
 * Data class with two nullable fields, each defaulting to null, serialized by a Moshi-generated
 * adapter.
 */
package melvetix.android.core.network.model.user

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class MarkNotificationAsReadRequestDTO(
  public val createdBefore: ZonedDateTime? = null,
  public val notificationId: String? = null,
)
