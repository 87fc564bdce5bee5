package melvetix.android.core.auth.user

import com.squareup.moshi.JsonClass

/*
A data structure to persist user data locally.
 */
@JsonClass(generateAdapter = true)
data class UserPersister(
    val username: String?,
    val userId: String?,
    val email: String?,
    val name: String?,
    val gender: String?,
    val emailNotifications: Boolean?,
    val avatar: String?
)
