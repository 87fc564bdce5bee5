package melvetix.android.core.auth.user

import kotlinx.serialization.Serializable

/**
 * Simplified version for persistence of v2 user model.
 */
@Serializable
data class UserPersisterV2(
  val username: String,
  val id: Long,
  val email: String,
  val name: String,
  val gender: String,
  val emailNotifications: Boolean,
  val dateOfBirth: Long,
  val avatar: String,
  val phoneNumber: String = ""
)
