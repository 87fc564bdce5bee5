/*
 * Turns cannabinoid payloads into strain details and drops any entry whose name is not recognised
 * or that has no percentiles.
 */
@file:JvmName("CannabinoidDTOKt")

package melvetix.mobile.networking.models.common

import melvetix.mobile.models.strain.Cannabinoid
import melvetix.mobile.models.strain.StrainCannabinoidDetails

fun CannabinoidDTO.toStrainCannabinoidDetails(): StrainCannabinoidDetails? {
    // A null name is parsed as an empty string, and a null parse result drops the entry.
    val cannabinoid = Cannabinoid.parse(displayName ?: "") ?: return null

    // Without any percentile there is nothing to show for this cannabinoid
    if (percentile25 == null && percentile50 == null && percentile75 == null) return null
    return StrainCannabinoidDetails(
        cannabinoid = cannabinoid,
        percentile25 = percentile25,
        percentile50 = percentile50,
        percentile75 = percentile75,
        order = order ?: 0)
}

/**
 * Map keys are ignored, and the output follows the map's value order.
 */
fun Map<*, CannabinoidDTO>.toStrainCannabinoidDetails(): List<StrainCannabinoidDetails> {
    return this.values.mapNotNull { it.toStrainCannabinoidDetails() }
}
