/*
 * Groups promotion query parameters: two coordinates plus take/skip paging.
 */
package melvetix.mobile.networking.models.deals

import melvetix.mobile.core.PLATFORM
import melvetix.mobile.models.Coordinate

data class GetPromosParams(
    val location: Coordinate,
    val deviceLocation: Coordinate,
    val take: Int,
    val skip: Int,
    val filter: String? = null,
    val format: String = "raw"
) {
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    val platform: String = PLATFORM.value
}
