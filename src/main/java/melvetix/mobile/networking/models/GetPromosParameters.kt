/*
 * Query values for a promos request: two coordinates, paging by take and skip, and an optional
 * filter.
 */
package melvetix.mobile.networking.models

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.models.Coordinate

// Query Parameters
data class GetPromosParameters(
    val location: Coordinate,
    val deviceLocation: Coordinate,
    val take: Int,
    val skip: Int,
    val filter: String? = null,
    val format: String = "raw",
) {
    /**
     * Declared in the body, so a data class leaves it out of equals, copy and toString.
     */
    val platform: String = PLATFORM
}
