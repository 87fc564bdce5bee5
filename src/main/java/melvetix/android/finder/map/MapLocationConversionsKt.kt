/*
 * Converts between Google Maps LatLng/LatLngBounds and the app's coordinate and bounding-box
 * models one field at a time. Bounds are built from the core BoundingBox but converted back into
 * the models BoundingBox.
 */
@file:JvmName("MapLocationConversionsKt")

package melvetix.android.finder.map

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import melvetix.android.core.model.location.BoundingBox
import melvetix.mobile.models.Coordinate

internal fun BoundingBox.toLatLngBounds(): LatLngBounds = LatLngBounds(
  southwest.toAndroidLatLng(), northeast.toAndroidLatLng()
)

internal fun LatLngBounds.toBoundingBox(): melvetix.mobile.models.BoundingBox = melvetix.mobile.models.BoundingBox(
  southwest.toLatLng(), northeast.toLatLng()
)

internal fun Coordinate.toAndroidLatLng(): LatLng = LatLng(latitude, longitude)

internal fun LatLng.toLatLng(): Coordinate = Coordinate(latitude, longitude)
