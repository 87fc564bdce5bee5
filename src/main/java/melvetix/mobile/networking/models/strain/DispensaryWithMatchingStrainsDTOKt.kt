/*
 * Maps the dispensary DTO to a domain model, returning null if the dispensary is absent or fails
 * conversion; keeps strain names with positive counts and flags whether one equals the searched
 * name.
 */
package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.strain.DispensaryWithMatchingStrains
import melvetix.mobile.networking.models.dispensary.toDispensary

fun DispensaryWithMatchingStrainsDTO.toDispensaryWithMatchingStrains(
    searchedStrainName : String
): DispensaryWithMatchingStrains? {
    val dispensary = (dispensary ?: return null).toDispensary() ?: return null

    val effectiveMatches = (matchedStrainNames ?: emptyList())
        .filter { (it.count ?: 0) > 0 }
        .mapNotNull { it.name }

    // Both sides are lowercased, so searching "OG Kush" matches "og kush".
    val exactMatches = effectiveMatches
        .filter { it.lowercase() == searchedStrainName.lowercase() }
        .count()

    val hasExactStrainMatch = exactMatches > 0

    return DispensaryWithMatchingStrains(
        dispensary = dispensary,
        matchingStrainNames = effectiveMatches,
        isExactMatch = hasExactStrainMatch
    )
}
