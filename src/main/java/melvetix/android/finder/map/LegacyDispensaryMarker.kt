/*
 * Turns a dispensary and one of its locations into a map marker. The position comes from the
 * location. The icon style comes from platinum campaigns and the marker level. The drawing order
 * comes from premium rank plus feature tier.
 */
package melvetix.android.finder.map

import melvetix.android.core.ext.contains
import melvetix.mobile.models.Coordinate
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryLocation
import melvetix.mobile.models.dispensary.MapMarkerLevel
import melvetix.mobile.models.dispensary.MerchandisedCampaignUnit
import melvetix.mobile.models.dispensary.PremiumRank
import melvetix.mobile.ui.finder.MapMarkerType

internal data class LegacyDispensaryMarker(
  override val dispensary: Dispensary = Dispensary.NONE,
  private val location: DispensaryLocation = DispensaryLocation()
) : DispensaryMarker {
  override val logoUrl: String? = dispensary.logoImage
  override val latLng: Coordinate = location.latLng

  override val mapMarkerType: MapMarkerType
    get() = when {
      // A platinum placement campaign overrides the marker level only at the primary location; the
      // dispensary's other locations fall through to the level mapping.
      dispensary.merchandisedCampaigns.contains { it.unit == MerchandisedCampaignUnit.PLATINUM_PLACEMENT } && location.isPrimary ->
        MapMarkerType.PLATINUM
      else -> when (dispensary.mapMarkerLevel) {
        MapMarkerLevel.BASIC -> MapMarkerType.BASIC
        MapMarkerLevel.STANDARD -> MapMarkerType.STANDARD
        MapMarkerLevel.PRO -> if (dispensary.hasThirdPartyDelivery) {
          MapMarkerType.PRO_DELIVERY
        } else {
          MapMarkerType.PRO_STOREFRONT
        }
        MapMarkerLevel.CUSTOM -> MapMarkerType.CUSTOM
        MapMarkerLevel.PLATINUM -> MapMarkerType.PLATINUM
      }
    }

  override val zIndex: Float
    get() {
      val rankMultiplier = when (dispensary.premiumRank) {
        PremiumRank.DIAMOND -> 500
        PremiumRank.PLATINUM -> 400
        PremiumRank.GOLD -> 300
        PremiumRank.SILVER -> 200
        PremiumRank.BRONZE -> 100
        else -> 0
      }
      // Each rank step adds 100 on top of the tier value, e.g. GOLD with a tier value of 2 yields
      // 302f; ranks not listed add 0.
      return (dispensary.featureTier.value + rankMultiplier).toFloat()
    }

  companion object {
    val NONE = LegacyDispensaryMarker()
  }
}
