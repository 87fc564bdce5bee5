/*
 * Carries the strain, coordinate and paging values (take, skip) used to look up dispensaries
 * matching that strain.
 */
package melvetix.mobile.networking.models.strain

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.strain.Strain

data class GetDispensariesMatchingStrainParams(
    val strain: Strain,
    val coordinate: Coordinate,
    val take: Int,
    val skip: Int,
)
