/*
 * Bundles a strain, a coordinate, and take and skip counts into one plain value that has no
 * serialization annotation.
 */
package melvetix.mobile.networking.request.models.strains

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.strain.Strain

data class GetDispensariesMatchingStrainParams(
    val strain: Strain,
    val coordinate: Coordinate,
    val take: Int,
    val skip: Int
)
