/*
 * Maps a followed-dispensary network record into the app's FollowedDispensary model, with a
 * default for every field that arrives null.
 */
package melvetix.android.core.network.model.user.follows

import java.time.ZonedDateTime

import melvetix.android.core.model.user.FollowedDispensary
import melvetix.mobile.models.dispensary.Dispensary

/**
 * A missing date becomes ZonedDateTime.now(), so two conversions of the same dateless record get
 * different timestamps. Both counts are converted with toInt().
 */
public fun FollowedRecordDTO.toDispensary(): FollowedDispensary =
    FollowedDispensary(
        date = date ?: ZonedDateTime.now(),
        receiveSmsNotifications = receiveSmsUpdates ?: false,
        supportsSmsNotifications = supportsSmsNotifications ?: false,
        dispensary = Dispensary(
            id = id ?: 0,
            slug = slug ?: "",
            name = name ?: "",
            image = image ?: "",
            reviewCount = reviewCount?.toInt() ?: 0,
            followerCount = followerCount?.toInt() ?: 0
        )
    )
