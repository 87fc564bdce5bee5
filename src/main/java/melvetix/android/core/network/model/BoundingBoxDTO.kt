/*
 * Holds a bounding box given by two nullable corners.
 */
package melvetix.android.core.network.model

/**
 * Bounding box given by its southwest and northeast corners.
 */
data class BoundingBoxDTO(
    val southwest: LatLngDTO?,
    val northeast: LatLngDTO?
) {
    /**
     * Writes lon,lat of southwest then northeast, so a missing southwest gives null,null followed
     * by the northeast values.
     */
    override fun toString(): String {
        return StringBuilder()
            .append(southwest?.lon)
            .append(',')
            .append(southwest?.lat)
            .append(',')
            .append(northeast?.lon)
            .append(',')
            .append(northeast?.lat)
            .toString()
    }
}
