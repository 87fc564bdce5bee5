/*
 * Rectangle given by its southwest and northeast corners, with value equality over both corners
 * and a longitude-first string form.
 */
package melvetix.android.core.model

class BoundingBox(
    val southwest: LatLng,
    val northeast: LatLng
) {

    companion object {
        /**
         * Pads the center by the same number of degrees on every side, so center (10, 20) with 0.1
         * gives southwest (9.9, 19.9) and northeast (10.1, 20.1).
         */
        fun initialBoundingBox(centerPoint: LatLng, padding: Double = 0.1) =
            BoundingBox(
                southwest = LatLng(centerPoint.latitude - padding, centerPoint.longitude - padding),
                northeast = LatLng(centerPoint.latitude + padding, centerPoint.longitude + padding)
            )
    }

    /**
     * Order is lon,lat of southwest then lon,lat of northeast, not latitude first.
     */
    override fun toString(): String =
        "${southwest.longitude},${southwest.latitude},${northeast.longitude},${northeast.latitude}"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoundingBox) return false
        if (southwest != other.southwest) return false
        if (northeast != other.northeast) return false
        return true
    }

    override fun hashCode(): Int {
        var result = southwest.hashCode()
        result = 31 * result + northeast.hashCode()
        return result
    }
}
