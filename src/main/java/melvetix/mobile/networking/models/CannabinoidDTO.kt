/*
 * Decodes an optional-field cannabinoid entry and converts it to StrainCannabinoidDetails, or to
 * null when it is unusable.
 */
package melvetix.mobile.networking.models

import kotlinx.serialization.Serializable
import melvetix.mobile.models.strain.Cannabinoid
import melvetix.mobile.models.strain.StrainCannabinoidDetails

@Serializable
data class CannabinoidDTO(
    val displayName: String? = null,
    val percentile25: Double? = null,
    val percentile50: Double? = null,
    val percentile75: Double? = null,
    val order: Int? = null
)

fun CannabinoidDTO.toStrainCannabinoidDetails(): StrainCannabinoidDetails? {
    /**
     * A missing name is parsed as empty text, and a null parse result drops the entry.
     */
    val cannabinoid = Cannabinoid.parse(displayName ?: "") ?: return null
    /**
     * At least one percentile is needed; missing ones stay null and a missing order becomes 0.
     */
    if (this.percentile25 == null && this.percentile50 == null && this.percentile75 == null) return null
    return StrainCannabinoidDetails(
        type = cannabinoid,
        percentile25 = this.percentile25,
        percentile50 = this.percentile50,
        percentile75 = this.percentile75,
        order = this.order ?: 0
    )
}
