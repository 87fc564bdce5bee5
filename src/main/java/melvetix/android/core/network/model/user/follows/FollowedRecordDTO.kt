/*
 * Holds one followed-record entry as exchanged with the network; every property is nullable and
 * defaults to null, so any subset of fields can be built.
 */
package melvetix.android.core.network.model.user.follows

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class FollowedRecordDTO(
  public val id: Long? = null,
  public val name: String? = null,
  public val slug: String? = null,
  public val image: String? = null,
  public val reviewCount: Long? = null,
  public val followerCount: Long? = null,
  public val date: ZonedDateTime? = null,
  public val receiveSmsUpdates: Boolean? = null,
  public val supportsSmsNotifications: Boolean? = null,
)
