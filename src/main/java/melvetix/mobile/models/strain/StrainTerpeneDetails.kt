/*
 * Serializable terpene entry; score and description may be omitted, defaulting.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainTerpeneDetails(val terpene: Terpene, val score: Double = 0.0, val description: String = "")
