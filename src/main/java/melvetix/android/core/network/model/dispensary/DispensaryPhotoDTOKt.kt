package melvetix.android.core.network.model.dispensary

import melvetix.android.core.model.zonedDateTimeEpoch
import melvetix.mobile.models.dispensary.Photo
import melvetix.mobile.models.user.UserProfile

/**
 * Missing id becomes 0, imageUrl becomes empty, and created falls back to zonedDateTimeEpoch.
 */
fun DispensaryPhotoDTO.toPhoto(): Photo = Photo(
    id = id ?: 0,
    imageUrl = imageUrl.orEmpty(),
    owner = UserProfile(
        id = user?.id,
        username = user?.username,
        profileImageUrl = user?.profileImageUrl,
    ),
    created = created ?: zonedDateTimeEpoch,
)
