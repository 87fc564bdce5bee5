package melvetix.android.core.network.model.dispensary

import melvetix.android.core.model.getZonedDateTimeEpoch
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.dispensary.UserProfile

/**
 * Missing id becomes 0, imageUrl becomes empty, and created falls back to getZonedDateTimeEpoch().
 */
fun DispensaryPhotoDTO.toPhoto(): Photo = Photo(
    id = id ?: 0,
    imageUrl = imageUrl.orEmpty(),
    user = UserProfile(
        id = user?.id,
        username = user?.username,
        profileImage = user?.profileImageUrl,
    ),
    created = created ?: getZonedDateTimeEpoch(),
)
