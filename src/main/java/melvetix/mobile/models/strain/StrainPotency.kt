/*
 * Pairs a cannabinoid with a fractional share, printed as a percentage.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable

@Serializable
data class StrainPotency(val cannabinoid: Cannabinoid, val percentage: Double) {
    override fun toString(): String {
        // A percentage of 0.25 prints as 25.0%.
        return "$cannabinoid ${percentage * 100.0}%"
    }
}
