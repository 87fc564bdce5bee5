/*
 * Maps user data between network DTOs and core models, replacing each null DTO field with a
 * default so the models hold no nulls. UserDTO only converts into User, while UserSettings
 * converts both ways through UserSettingsDTO. SMS terms acceptance is a timestamp in the DTO but a
 * boolean in the model. Employee status comes from scanning the DTO's claim maps with the private
 * helper below.
 */
package melvetix.android.core.network.model.user

import melvetix.android.core.model.user.User
import melvetix.android.core.model.user.UserSettings
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

// This is the claim we check to see if the current user is a Melvetix employee.
private const val MELVETIX_DEV_CLAIM = "http://schemas.melvetix.com/claims/melvetix-dev"

/** Converts to a [User]. */
fun UserDTO.toUser(): User {
    val subscribedToNewsletter = isSubscribedToNewsletter ?: false
    val bday = dateOfBirth?.toLocalDate() ?: User.NO_DOB
    val picUrl = profileImageUrl ?: ""
    val likedStrains = favorites?.strainIds?.toSet() ?: setOf()
    val bookmarkedStrainReviewIds = favorites?.strainReviewIds?.toSet() ?: setOf()
    val bookmarkedDispensaryReviewIds = favorites?.dispensaryReviewIds?.toSet() ?: setOf()
    val followedUserIds = follows?.users?.toSet() ?: setOf()
    val followedDispensaryIds = follows?.dispensaries?.toSet() ?: setOf()
    val flaggedIds = flaggedReviewIds?.toSet() ?: setOf()
    // A vote with isUpvote true goes to the upvoted set and one with false to the downvoted set; a
    // null vote or null isUpvote lands in neither. A vote with a null reviewId is stored as 0L.
    // For example, votes (5, true), (7, false) and (9, null) give {5} and {7}.
    val likedReviewIds = reviewVotes?.filter { it?.isUpvote == true }?.map { it?.reviewId ?: 0L }?.toSet() ?: setOf()
    val dislikedReviewIds = reviewVotes?.filter { it?.isUpvote == false }?.map { it?.reviewId ?: 0L }?.toSet() ?: setOf()
    // A null claims list counts as not an employee.
    val employee = claims?.let { isMelvetixDev(it) } ?: false
    val number = phoneNumber ?: ""

    return User(
        id = id ?: 0,
        username = username ?: "",
        name = name ?: "",
        email = email ?: "",
        gender = gender ?: "",
        emailNotifications = subscribedToNewsletter,
        dateOfBirth = bday,
        avatar = picUrl,
        usersFollowed = followedUserIds,
        dispensariesFollowed = followedDispensaryIds,
        strainsFavorited = likedStrains,
        strainReviewsFavorited = bookmarkedStrainReviewIds,
        dispensaryReviewsFavorited = bookmarkedDispensaryReviewIds,
        reviewsFlagged = flaggedIds,
        reviewsUpvoted = likedReviewIds,
        reviewsDownvoted = dislikedReviewIds,
        isMelvetixDev = employee,
        phoneNumber = number
    )
}

/** Converts to a [UserSettings]. */
fun UserSettingsDTO.toUserSettings(): UserSettings {
    // A missing birth date defaults to today's date here, unlike User.NO_DOB in toUser. SMS
    // acceptance is true whenever any acceptance timestamp is present, and a missing version
    // becomes -1.
    return UserSettings(
        avatar = avatar ?: "",
        username = username ?: "",
        name = name ?: "",
        email = email ?: "",
        gender = gender ?: "",
        age = age ?: 0,
        emailNotifications = emailNotifications ?: false,
        facebook = facebook ?: false,
        twitter = twitter ?: false,
        dateOfBirth = dateOfBirth?.toLocalDate() ?: LocalDate.now(),
        userId = userId ?: "",
        phoneNumber = phoneNumber ?: "",
        acceptedSmsNotificationTermsOfUse = acceptedSmsNotificationTermsOfUseOn != null,
        acceptedSmsNotificationTermsOfUseVersion = acceptedSmsNotificationTermsOfUseVersion ?: -1
    )
}

/** Converts to a [UserSettingsDTO]. */
fun UserSettings.toDTO(): UserSettingsDTO {
    // The model keeps no acceptance time, so each conversion of an accepted setting stamps the
    // current moment; a false flag sends null.
    val acceptDate = if (acceptedSmsNotificationTermsOfUse) ZonedDateTime.now() else null

    // The birth date is sent as midnight in the device's default time zone.
    return UserSettingsDTO(
        avatar = avatar,
        username = username,
        name = name,
        email = email,
        gender = gender,
        age = age,
        emailNotifications = emailNotifications,
        facebook = facebook,
        twitter = twitter,
        dateOfBirth = dateOfBirth.atStartOfDay(ZoneId.systemDefault()),
        userId = userId,
        phoneNumber = phoneNumber,
        acceptedSmsNotificationTermsOfUseOn = acceptDate,
        acceptedSmsNotificationTermsOfUseVersion = acceptedSmsNotificationTermsOfUseVersion
    )
}

/** Returns true if any of the claims show this user is a Melvetix employee. */
private fun isMelvetixDev(claims: List<Map<String, Any>>): Boolean {
    for (claim in claims) {
        // Both lookups use equality with strings, so only the exact string "True" matches; a
        // Boolean true or "true" does not.
        if (claim["type"] == MELVETIX_DEV_CLAIM && claim["value"] == "True") return true
    }
    return false
}
