/*
 * Converts between User and its persisted form in both directions, one field to one field.
 * dateOfBirth is stored as an epoch-day count, so 1970-01-11 becomes 10.
 */
@file:JvmName("UserPersisterV2Kt")

package melvetix.android.core.auth.user

import java.time.LocalDate
import melvetix.android.core.model.user.User

fun UserPersisterV2.toUser() = User(
  id = id,
  username = username,
  name = name,
  email = email,
  gender = gender,
  emailNotifications = emailNotifications,
  dateOfBirth = LocalDate.ofEpochDay(dateOfBirth),
  avatar = avatar,
  phoneNumber = phoneNumber
)

/**
 * Dates before 1970-01-01 give negative epoch days, and ofEpochDay in toUser reads these back to
 * the same date.
 */
fun User.toUserPersisterV2() = UserPersisterV2(
  id = id,
  username = username,
  name = name,
  email = email,
  gender = gender,
  emailNotifications = emailNotifications,
  dateOfBirth = dateOfBirth.toEpochDay(),
  avatar = avatar,
  phoneNumber = phoneNumber
)
