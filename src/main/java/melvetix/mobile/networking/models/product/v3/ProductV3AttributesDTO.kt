/*
 * Holds one product's attributes as a serializable data holder, with no logic beyond what
 * kotlinx.serialization and data classes generate. Every property is nullable and defaults to
 * null, so a payload that omits a key still decodes, and each caller must handle null for every
 * field. Nested values use other types: the schedule is a DispensaryScheduleDTO, and the time zone
 * is read through NativeTimeZoneSerializer.
 */
package melvetix.mobile.networking.models.product.v3

import kotlinx.datetime.TimeZone
import kotlinx.serialization.Serializable
import melvetix.mobile.core.serialization.NativeTimeZoneSerializer
import melvetix.mobile.networking.models.dispensary.DispensaryScheduleDTO

/**
 * Since every parameter has a default, ProductV3AttributesDTO() with no arguments is valid and
 * gives an instance with every field null. The generated equals, hashCode and copy cover all of
 * the fields.
 */
@Serializable
data class ProductV3AttributesDTO(
  val amount: String? = null,
  val amountRaw: String? = null,
  val boostTags: List<String>? = null,
  val brand: String? = null,
  val brandSlug: String? = null,
  val brandId: Long? = null,
  val category: String? = null,
  val collapsedResultsSummary: String? = null,
  val dealActive: Boolean? = null,
  val dealDiscountLabel: String? = null,
  val dispensaryLogoUrl: String? = null,
  val dispensaryName: String? = null,
  val dispensarySchedule: DispensaryScheduleDTO? = null,
  val dispensarySlug: String? = null,
  @Serializable(with = NativeTimeZoneSerializer::class) val dispensaryTimeZone: TimeZone? = null,
  val dispensaryId: Long? = null,
  val distanceMi: Double? = null,
  val fulfillmentMethods: List<String>? = null,
  val imageUrl: String? = null,
  val isDispensaryInStore: Boolean? = null,
  val isMelvetixPick: Boolean? = null,
  val menuItemId: Long? = null,
  val name: String? = null,
  val offerLabel: String? = null,
  val originalPrice: Double? = null,
  val price: Double? = null,
  val productSlug: String? = null,
  val productId: Long? = null,
  val reviewRating: Double? = null,
  val reviewCount: Int? = null,
  val strainCategory: String? = null,
  val strainThc: Double? = null,
  val strainCbd: Double? = null,
  val thcLabel: String? = null,
  val strainId: Long? = null,
  val tags: List<String>? = null,
  val unit: String? = null,
  val variantId: Long? = null,
)
