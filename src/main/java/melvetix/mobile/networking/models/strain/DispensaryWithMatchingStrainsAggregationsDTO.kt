/*
 * Serializable wrapper holding an optional strain-name count aggregation, defaulting to null.
 */
package melvetix.mobile.networking.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class DispensaryWithMatchingStrainsAggregationsDTO(
    val strainNamesCount : StrainNamesCountAggregationDTO? = null
)
