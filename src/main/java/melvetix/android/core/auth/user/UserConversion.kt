/*
 * Converts between UserDTO and User. toUser replaces each null field with a default: an empty
 * string, false, or LocalDateTime.MIN. toUserDTO copies every field straight across.
 */
package melvetix.android.core.auth.user

import melvetix.android.core.auth.user.model.User
import melvetix.android.core.auth.user.model.UserDTO

import org.threeten.bp.LocalDateTime

fun UserDTO.toUser(): User =
    User.invoke(
        name = this.name ?: "",
        username = this.username ?: "",
        dateOfBirth = this.dateOfBirth ?: LocalDateTime.MIN,
        email = this.email ?: "",
        emailNotifications = this.emailNotifications ?: false,
        gender = this.gender ?: "",
        userId = this.userId ?: "",
        avatar = this.avatar ?: ""
    )

fun User.toUserDTO(): UserDTO =
    UserDTO(
        name = this.name,
        username = this.username,
        dateOfBirth = this.dateOfBirth,
        email = this.email,
        emailNotifications = this.emailNotifications,
        gender = this.gender,
        userId = this.userId,
        avatar = this.avatar
    )
