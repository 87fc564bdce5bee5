@file:JvmName("ProfileConversionKt")

package melvetix.android.core.network.model.profile

import melvetix.mobile.models.dispensary.Dispensary

/**
 * Converts a profile following store into a minimal Dispensary domain model.
 */
fun ProfileFollowingStoreDTO.toDispensary(): Dispensary =
  Dispensary(
    uid = id ?: 0L,
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    imageUrl = image.orEmpty(),
    reviewCount = reviewCount ?: 0,
    followerCount = followerCount?.toInt() ?: 0,
  )
