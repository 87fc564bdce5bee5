/*
 * Pairs one Dispensary with the strain names it matched; the names default to an empty list, but
 * isExactMatch has no default and must always be given.
 */
package melvetix.mobile.models.strain

import kotlinx.serialization.Serializable
import melvetix.mobile.models.dispensary.Dispensary

@Serializable
data class DispensaryWithMatchingStrains(
    val dispensary: Dispensary,
    val matchingStrainNames: List<String> = emptyList(),
    val isExactMatch: Boolean
)
