/*
 * Adapts a FinderStoreContext and a DispensaryMapMarker to DispensaryMarker. The store supplies
 * the dispensary and logo, and the map marker supplies the coordinate and type. Every property is
 * computed once, at construction.
 */
package melvetix.android.finder.map

import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryMapMarker
import melvetix.mobile.models.dispensary.DispensaryMapMarkerType
import melvetix.mobile.models.dispensary.isDeliveryOnly
import melvetix.mobile.models.finder.FinderStoreContext
import melvetix.mobile.ui.finder.MapMarkerType

data class FinderStoreContextDispensaryMarker(
  private val finderStoreContext: FinderStoreContext,
  private val mapMarker: DispensaryMapMarker
) : DispensaryMarker {
  override val logoUrl: String? = finderStoreContext.store.logoImage

  /**
   * PROMINENT_ICON is the only type that depends on the store. It gives PRO_DELIVERY for
   * delivery-only stores and PRO_STOREFRONT otherwise.
   */
  override val mapMarkerType: MapMarkerType =
    when (mapMarker.type) {
      DispensaryMapMarkerType.PROMINENT_IMAGE_CONTAINER -> MapMarkerType.PLATINUM
      DispensaryMapMarkerType.IMAGE_CONTAINER -> MapMarkerType.CUSTOM
      DispensaryMapMarkerType.PROMINENT_ICON ->
        if (finderStoreContext.store.isDeliveryOnly) MapMarkerType.PRO_DELIVERY
        else MapMarkerType.PRO_STOREFRONT
      DispensaryMapMarkerType.ICON -> MapMarkerType.BASIC
    }

  /**
   * Higher values draw above lower ones, so a PLATINUM marker (1) overlaps a CUSTOM one (0.9),
   * which overlaps the pro markers (0.8). The when must cover every MapMarkerType, including
   * STANDARD, which the mapping above never yields.
   */
  override val zIndex: Float =
    when (mapMarkerType) {
      MapMarkerType.PLATINUM -> 1f
      MapMarkerType.CUSTOM -> .9f
      MapMarkerType.PRO_DELIVERY, MapMarkerType.PRO_STOREFRONT -> .8f
      MapMarkerType.STANDARD -> .1f
      MapMarkerType.BASIC -> 0f
    }

  override val latLng: Coordinate = mapMarker.coordinate

  override val dispensary: Dispensary = finderStoreContext.store
}
