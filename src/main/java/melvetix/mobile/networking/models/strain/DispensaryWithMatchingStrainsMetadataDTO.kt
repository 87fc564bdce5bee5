/*
 * Serializable search metadata: total result count, defaulting to zero, plus optional
 * aggregations.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryWithMatchingStrainsMetadataDTO(
    val totalCount: Int = 0,
    val aggregations : DispensaryWithMatchingStrainsAggregationsDTO? = null
)
