/*
 * Serializable wrapper for count buckets; absent buckets decode as an empty list.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainNamesCountAggregationDTO(
    val buckets: List<StrainNameBucketDTO> = emptyList(),
)
