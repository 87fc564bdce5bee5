/*
 * Serializable cannabinoid payload holding 25th, 50th and 75th percentile values plus a display
 * order.
 */
package melvetix.mobile.networking.models.common

import kotlinx.serialization.Serializable

@Serializable
data class CannabinoidDTO(
    val displayName: String? = null,
    val percentile25: Double? = null,
    val percentile50: Double? = null,
    val percentile75: Double? = null,
    val order: Int? = null
)
