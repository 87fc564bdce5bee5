/*
 * Maps a persisted UserPersister to a User, defaulting absent values.
 */
@file:JvmName("UserPersisterKt")

package melvetix.android.core.auth.user

import melvetix.android.core.model.user.User

/**
 * A null or non-numeric userId gives id 0; null strings become empty and null emailNotifications
 * becomes false.
 */
fun UserPersister.toUser(): User =
    User(
        id = userId?.toLongOrNull() ?: 0,
        username = username.orEmpty(),
        name = name.orEmpty(),
        email = email.orEmpty(),
        gender = gender.orEmpty(),
        emailNotifications = emailNotifications ?: false,
        dateOfBirth = User.NO_DOB,
        avatar = avatar.orEmpty()
    )
