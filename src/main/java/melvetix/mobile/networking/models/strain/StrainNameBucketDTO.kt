/*
 * Serializable key-and-count bucket; absent JSON fields decode as null and 0.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainNameBucketDTO(
    val key: String? = null,
    val docCount: Int = 0,
)
