/*
 * Builds a label from one cannabinoid's type name and its median value shown as a locale percent.
 */
package melvetix.android.ui.strain

import java.text.NumberFormat

import melvetix.mobile.models.strain.StrainCannabinoidDetails

class CannabinoidViewModel(
    val cannabinoid: StrainCannabinoidDetails,
) {
    val type = cannabinoid.cannabinoid
    private val value = cannabinoid.percentile50

    val text: String
        get() {
            // Value is given out of 100, the percent format expects a fraction
            val format = NumberFormat.getPercentInstance()
            val valueString = when {
                // A null value prints as dashes; 18.0 is divided to 0.18, which a US-locale
                // formatter shows as "18%".
                value == null -> "---"
                else -> format.format(value / 100.0)
            }
            return "${type.displayName} $valueString"
        }
}
