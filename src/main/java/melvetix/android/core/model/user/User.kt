/*
 * Immutable user profile in which every field has a default, so calling User() with no arguments
 * gives an empty placeholder; follows, favorites, flags and votes are held as sets of Long ids.
 */
package melvetix.android.core.model.user

import java.time.LocalDate

data class User(
    val id: Long = 0L,
    val username: String = "",
    val name: String = "",
    val email: String = "",
    val gender: String = "",
    val emailNotifications: Boolean = false,
    val dateOfBirth: LocalDate = LocalDate.MIN,
    val avatar: String = "",
    val usersFollowed: Set<Long> = setOf(),
    val dispensariesFollowed: Set<Long> = setOf(),
    val strainsFavorited: Set<Long> = setOf(),
    val strainReviewsFavorited: Set<Long> = setOf(),
    val dispensaryReviewsFavorited: Set<Long> = setOf(),
    val reviewsFlagged: Set<Long> = setOf(),
    val reviewsUpvoted: Set<Long> = setOf(),
    val reviewsDownvoted: Set<Long> = setOf(),
    val isMelvetixDev: Boolean = false,
    val phoneNumber: String = ""
) {
    companion object {
        val NONE = User()
        /**
         * Equals the dateOfBirth default, so comparing a user's date against it shows whether a
         * birth date was set.
         */
        val NO_DOB: LocalDate = LocalDate.MIN
    }
}
