/*
 * Holds a user profile decoded by kotlinx.serialization, with value equality over its four fields.
 * equals, hashCode and toString all cover id, username, profileImageUrl and userSince, so equal
 * profiles hash alike.
 */
package melvetix.mobile.models.dispensary

import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeDateTimeSerializer

@Serializable
class UserProfile(

    @SerialName("id")
    private val id: Long? = null,

    @SerialName("username")
    val username: String? = null,

    @SerialName("profileImageUrl")
    private val profileImageUrl: String? = null,

    @SerialName("userSince")
    @Serializable(with = NullableNativeDateTimeSerializer::class)
    private val userSince: ZonedDateTime? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UserProfile) return false

        if (id != other.id) return false
        if (username != other.username) return false
        if (profileImageUrl != other.profileImageUrl) return false
        // ZonedDateTime equality also compares the offset and zone, so the same instant in
        // different zones counts as unequal.
        if (userSince != other.userSince) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable value gives 0 for null, so an all-null profile hashes to 0.
        var result = id.hashCode()
        result = 31 * result + username.hashCode()
        result = 31 * result + profileImageUrl.hashCode()
        result = 31 * result + userSince.hashCode()

        return result
    }

    override fun toString(): String {
        return "UserProfile(id=$id, username=$username, profileImageUrl=$profileImageUrl, userSince=$userSince)"
    }
}
