/*
 * Builds the app model from the DTO, returning null if the dispensary is missing or fails to
 * convert, and flags a case-insensitive exact name match.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.models.strain.DispensaryWithMatchingStrains

fun DispensaryWithMatchingStrainsDTO.toDispensaryWithMatchingStrains(
    exactMatchStrainName: String
): DispensaryWithMatchingStrains? {
    if (dispensary == null) return null
    val dispensary = dispensary.toDispensary() ?: return null
    // Names are kept only when their count is above zero, and a null count counts as 0.
    val matchingStrainNames = matchedStrainNames?.filter { it.count ?: 0 > 0 }?.mapNotNull { it.name } ?: emptyList()
    val isExactMatch = matchingStrainNames.any { it.lowercase() == exactMatchStrainName.lowercase() }

    return DispensaryWithMatchingStrains(dispensary, matchingStrainNames, isExactMatch)
}
