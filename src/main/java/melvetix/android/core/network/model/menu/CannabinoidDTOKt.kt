/*
 * Maps a CannabinoidDTO to StrainCannabinoidDetails and returns null when Cannabinoid.parse yields
 * null for the name or when all three percentiles are absent.
 */
package melvetix.android.core.network.model.menu

import melvetix.mobile.models.strain.Cannabinoid
import melvetix.mobile.models.strain.StrainCannabinoidDetails

internal fun CannabinoidDTO.toStrainCannabinoidDetails(): StrainCannabinoidDetails? {
    val cannab = Cannabinoid.parse(displayName ?: "") ?: return null

    // Without any percentile data there is nothing to show.
    if (percentile25 == null && percentile50 == null && percentile75 == null) {
        return null
    }
    // Percentiles pass through unchanged, so one or two of them may still be null, and a missing
    // order becomes 0.
    return StrainCannabinoidDetails(
        cannabinoid = cannab,
        percentile25 = percentile25,
        percentile50 = percentile50,
        percentile75 = percentile75,
        order = order ?: 0,
    )
}
