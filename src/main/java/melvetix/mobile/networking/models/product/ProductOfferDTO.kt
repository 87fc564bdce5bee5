/*
 * Models one dispensary's offer of a product as a kotlinx.serialization data class, carrying price
 * and deal fields together with the seller's name, schedules, open statuses, distance, rating and
 * time zone, so that one decoded object holds both product and seller details.
 */
package melvetix.mobile.networking.models.product

import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NullableNativeTimeZoneSerializer
import melvetix.mobile.core.units.Miles
import melvetix.mobile.networking.models.dispensary.DispensaryOpenStatusesDTO
import melvetix.mobile.networking.models.dispensary.DispensaryScheduleDTO

/**
 * Every property has a default, so a payload that omits a key still decodes: absent keys become
 * null, except isDispensaryInStore, which falls back to false; timeZone goes through its own
 * serializer instead of the one used for TimeZone by default.
 */
@Serializable
data class ProductOfferDTO(
    val amount: String? = null,
    val dealActive: Boolean? = null,
    val dispensaryLogoUrl: String? = null,
    val dispensarySchedules: List<DispensaryScheduleDTO>? = null,
    val dealDiscountLabel: String? = null,
    val dispensaryName: String? = null,
    val dispensarySlug: String? = null,
    val distanceMi: Miles? = null,
    val fulfillmentMethods: List<String>? = null,
    val menuItemId: Long? = null,
    val name: String? = null,
    val originalPrice: Double? = null,
    val price: Double? = null,
    val productSlug: String? = null,
    val dispensaryReviewCount: Int? = null,
    val dispensaryReviewRating: Double? = null,
    val tags: List<String>? = null,
    @Serializable(with = NullableNativeTimeZoneSerializer::class)
    val timeZone: TimeZone? = null,
    val variantId: Long? = null,
    val isMedical: Boolean? = null,
    val currentStatuses: DispensaryOpenStatusesDTO? = null,
    val isDispensaryInStore: Boolean = false,
)
