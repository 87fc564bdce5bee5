/*
 * Pairs a coordinate with its source; NONE combines both NONE values to mean no known location.
 */
package melvetix.android.delivery.state

import melvetix.mobile.models.Coordinate

data class DeliveryListLocation(
    val latLng: Coordinate,
    val source: DeliveryListLocationSource
) {
    companion object {
        val NONE: DeliveryListLocation = DeliveryListLocation(
            latLng = Coordinate.NONE,
            source = DeliveryListLocationSource.NONE
        )
    }
}
