/*
 * Holds five serializable Double values, one per category named by its fields.
 */
package melvetix.mobile.models

import kotlinx.serialization.Serializable

/**
 * Any field absent from decoded input takes its 0.0 default.
 */
@Serializable
data class RelevanceOrder(
    val article: Double = 0.0,
    val brand: Double = 0.0,
    val dispensary: Double = 0.0,
    val product: Double = 0.0,
    val strain: Double = 0.0,
)
