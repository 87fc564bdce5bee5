/*
 * Map data for one dispensary: its position, the dispensary itself, an optional logo URL, the
 * marker style and the drawing order.
 */
package melvetix.android.finder.map

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.ui.finder.MapMarkerType

interface DispensaryMarker {
  val latLng: Coordinate
  val dispensary: Dispensary
  val logoUrl: String?
  val mapMarkerType: MapMarkerType
  val zIndex: Float
}
