/*
 * Serializable record pairing a cannabinoid with optional 25th, 50th and 75th percentile values
 * and an integer order defaulting to zero.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainCannabinoidDetails(
    val cannabinoid: Cannabinoid,
    val percentile25: Double? = null,
    val percentile50: Double? = null,
    val percentile75: Double? = null,
    val order: Int = 0
)
