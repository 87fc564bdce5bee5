package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.deal.MenuDealDTO
import melvetix.android.core.network.model.finder.DeliveryServiceAreaRangeDTO

/**
 * Moshi generates this adapter at compile time, so JSON keys must match these property names
 * exactly. Every field is nullable with a null default, so a key missing from the response leaves
 * that field null instead of failing the parse. The Moshi instance also needs an adapter for
 * ZonedDateTime, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class DispensaryDTO(
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val country: String? = null,
    val coverPhotoUrl: String? = null,
    val created: ZonedDateTime? = null,
    val deals: List<LegacyDealDTO>? = null,
    val deliveryPaymentMethods: List<String>? = null,
    val description: String? = null,
    val email: String? = null,
    val featureTier: String? = null,
    val followerCount: Long? = null,
    val hasAtm: Boolean? = null,
    val onlineFulfillmentEnabled: Boolean? = null,
    val hasReservationsEnabled: Boolean? = null,
    val hasDeliveryEnabled: Boolean? = null,
    val hasVeteranDiscount: Boolean? = null,
    val hours: String? = null,
    val id: Long? = null,
    val isApproved: Boolean? = null,
    val isAdaAccessible: Boolean? = null,
    val kioskInstructions: String? = null,
    val lastMenuUpdate: ZonedDateTime? = null,
    val lastModified: ZonedDateTime? = null,
    val licenseNumber: String? = null,
    val locations: List<LatLngDTO>? = null,
    val logoUrl: String? = null,
    val mapMarkerLocations: List<MapMarkerLocationDTO>? = null,
    val name: String? = null,
    val pickupMinutesMinimum: Long? = null,
    val pickupMinutesMaximum: Long? = null,
    val pickupPaymentMethods: List<String>? = null,
    val phone: String? = null,
    val photos: List<PhotoDTO>? = null,
    val pinterestUrl: String? = null,
    val primaryLocation: LatLngDTO? = null,
    val rating: Double? = null,
    val retailType: String? = null,
    val reviewCount: Long? = null,
    val schedules: DispensaryDaySchedulesDTO? = null,
    val preorderEnabled: Boolean? = null,
    val preorderConfigured: Boolean? = null,
    val slug: String? = null,
    val state: String? = null,
    val supportsSmsNotifications: Boolean? = null,
    val tagLine: String? = null,
    val tags: List<String>? = null,
    val timeZone: String? = null,
    val tumblrUrl: String? = null,
    val updates: List<UpdateDTO>? = null,
    val website: String? = null,
    val zip: String? = null,
    val specialCheckoutInstructions: String? = null,
    val deliveryFee: Double? = null,
    val deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null,
    val deliveryServiceAreaRanges: DeliveryServiceAreaRangeDTO? = null,
    val featuredDeal: MenuDealDTO? = null,
    val mobileFeaturedImage: String? = null,
    val merchandisingCampaignId: Long? = null,
    val scheduledDeliveryEnabled: Boolean? = null,
    val uberEatsStoreUrl: String? = null
) {
    // A nested class needs its own annotation, because the generated adapter for DispensaryDTO
    // does not cover PhotoDTO. Absent keys here also decode to null.
    @JsonClass(generateAdapter = true)
    data class PhotoDTO(
        val id: Long? = null,
        val imageUrl: String? = null,
        val created: ZonedDateTime? = null,
    )
}
