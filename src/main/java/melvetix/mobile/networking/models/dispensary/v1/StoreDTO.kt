/*
 * Holds one store record decoded with kotlinx.serialization. Address, configuration, map-marker
 * and open-status data are delegated to their own serializable types, and distances arrive in both
 * kilometres and miles with no conversion between them.
 */
package melvetix.mobile.networking.models.dispensary.v1

import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeTimeZoneSerializer
import melvetix.mobile.networking.models.common.AddressDTO
import melvetix.mobile.networking.models.dispensary.DispensaryConfigurationsDTO
import melvetix.mobile.networking.models.dispensary.DispensaryMapMarkerDTO
import melvetix.mobile.networking.models.dispensary.DispensaryOpenStatusDTO

/**
 * Every property is nullable and defaults to null, so an object that lacks any key still decodes,
 * with that field left null. The time zone is read and written through
 * NullableNativeTimeZoneSerializer, which decides how it is handled.
 */
@Serializable
data class StoreDTO(
  val address: AddressDTO? = null,
  val configurations: DispensaryConfigurationsDTO? = null,
  val dealId: Long? = null,
  val dealLabel: String? = null,
  val dealTitle: String? = null,
  val distanceKm: Double? = null,
  val distanceMi: Double? = null,
  val featureTier: String? = null,
  val fulfillmentDetails: String? = null,
  val id: Long? = null,
  val imageUrl: String? = null,
  val logoUrl: String? = null,
  val mainTag: String? = null,
  val mapMarkers: List<DispensaryMapMarkerDTO>? = null,
  val merchandisingCampaignId: Long? = null,
  val name: String? = null,
  val openStatus: DispensaryOpenStatusDTO? = null,
  val path: String? = null,
  val reviewCount: Int? = null,
  val reviewRating: Double? = null,
  val slug: String? = null,
  @Serializable(with = NullableNativeTimeZoneSerializer::class)
  val timeZone: TimeZone? = null,
)
