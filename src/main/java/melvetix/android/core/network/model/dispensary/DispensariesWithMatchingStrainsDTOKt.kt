/*
 * Turns one network record into a domain result for a queried strain: only strain names with a
 * positive count are kept, and containsIgnoringCase decides whether the queried strain's name is
 * among them.
 */
package melvetix.android.core.network.model.dispensary

import melvetix.android.core.ext.containsIgnoringCase
import melvetix.android.core.model.dispensary.DispensaryWithMatchingStrains
import melvetix.mobile.models.strain.Strain

fun DispensaryWithMatchingStrainsDTO.toDispensaryMatchingStrain(strain: Strain): DispensaryWithMatchingStrains? {
    // Without a dispensary, the whole record maps to null.
    val dispensary = dispensary?.toDispensary() ?: return null

    // Only matched strains with a positive count are listed
    val matchedStrainNames = this@toDispensaryMatchingStrain.matchedStrainNames
        ?.filter { it.count > 0 }
        ?.map { it.name }
        .orEmpty()

    val containsStrain = matchedStrainNames.containsIgnoringCase(strain.name)

    return DispensaryWithMatchingStrains(
        dispensary = dispensary,
        matchingStrains = matchedStrainNames,
        containsQueriedStrain = containsStrain,
    )
}
