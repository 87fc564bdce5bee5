/*
 * A partial user record whose four fields all default to null, so an absent key reads the same as
 * an explicit null.
 */
package melvetix.android.core.network.model.stevo

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class STEVOPartialUserDTO(
  public val id: Long? = null,
  public val avatar: String? = null,
  public val userSince: ZonedDateTime? = null,
  public val username: String? = null,
)
