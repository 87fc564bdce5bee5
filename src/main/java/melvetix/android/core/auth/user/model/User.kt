package melvetix.android.core.auth.user.model

/**
 * The signed-in user as the older screens know it, its id a string.
 */
data class User(
    val name: String = "",
    val username: String = "",
    val email: String = "",
    val emailNotifications: Boolean = false,
    val gender: String = "",
    val userId: String = ""
)
