package melvetix.android.core.network.model.profile

import com.squareup.moshi.JsonClass

/**
 * A store followed by a profile.
 */
@JsonClass(generateAdapter = true)
data class ProfileFollowingStoreDTO(
  val id: Long?,
  val applink: String?,
  val name: String?,
  val slug: String?,
  val image: String?,
  val reviewCount: Int?,
  val followerCount: Long?,
)
