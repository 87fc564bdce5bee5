/*
 * Holds a user's profile settings as an immutable, serializable value whose ProfileUpdatable
 * setters each return an edited copy. Keys missing from the input take their defaults: an empty
 * string or null.
 */
package melvetix.mobile.models.user

import java.time.ZonedDateTime

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

@Serializable
data class UserProfileSettings(
  val id: Long,
  val avatar: String = "",
  val dateOfBirth: LocalDate? = null,
  val email: String,
  val isEmailVerified: Boolean? = null,
  val name: String = "",
  val phoneNumber: String = "",
  val preferredName: String = "",
  val publicId: String = "",
  @Serializable(with = NullableNativeDateTimeSerializer::class)
  val smsOptedInAt: ZonedDateTime? = null,
  val username: String,
) : ProfileUpdatable {

  /**
   * The receiver stays unchanged, so callers must keep the returned copy.
   */
  override fun withDateOfBirth(value: LocalDate?) = copy(dateOfBirth = value)
  override fun withPhoneNumber(value: String) = copy(phoneNumber = value)
  override fun withEmail(value: String) = copy(email = value)
  override fun withName(value: String) = copy(name = value)
  override fun withPreferredName(value: String) = copy(preferredName = value)
}
