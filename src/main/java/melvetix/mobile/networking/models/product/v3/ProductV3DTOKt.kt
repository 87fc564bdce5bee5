/*
 * Maps decoded v3 product payloads into UnifiedProduct domain models. An envelope goes through
 * toUnifiedProductResults, which converts each DTO with toUnifiedProduct and drops any that fail.
 * toUnifiedProduct in turn calls the extract helpers to build the nested brand, dispensary, strain
 * and fulfillment values from the same attributes object. Missing text fields become empty
 * strings, missing lists become empty lists and missing flags become false. Nested objects become
 * null unless their required fields are present. The dispensary schedule alone reads the current
 * time.
 */
package melvetix.mobile.networking.models.product.v3

import melvetix.mobile.core.datetime.NativeDateTimeFactory
import melvetix.mobile.core.money.Dollars
import melvetix.mobile.core.units.Miles
import melvetix.mobile.models.dispensary.DaySchedule
import melvetix.mobile.models.product.ProductFulfillmentMethod
import melvetix.mobile.models.product.UnifiedProduct
import melvetix.mobile.models.product.UnifiedProductBrand
import melvetix.mobile.models.product.UnifiedProductDispensary
import melvetix.mobile.models.product.UnifiedProductResults
import melvetix.mobile.models.product.UnifiedProductStrain
import melvetix.mobile.models.product.UnifiedProductType
import melvetix.mobile.models.strain.StrainType
import melvetix.mobile.networking.models.common.DataWithMetadataEnvelopeDTO
import melvetix.mobile.networking.models.dispensary.toDaySchedule

/**
 * Returns null unless id, type and attributes are all present and the type string parses;
 * toUnifiedProductResults then leaves that product out.
 */
fun ProductV3DTO.toUnifiedProduct(): UnifiedProduct? {
  if (id != null && type != null && attributes != null) {
    // This local shadows the raw type property, so the parsed enum is what goes into the model.
    val type: UnifiedProductType =
      UnifiedProductType.parse(value = type) ?: return null
    return UnifiedProduct(
      id = id,
      type = type,
      amountLabel = attributes.amount ?: "",
      amountValue = attributes.amountRaw ?: "",
      boostTags = attributes.boostTags ?: emptyList(),
      brand = attributes.extractBrand(),
      category = attributes.category ?: "",
      collapsedResultsSummary = attributes.collapsedResultsSummary ?: "",
      dealActive = attributes.dealActive ?: false,
      dealDiscountLabel = attributes.dealDiscountLabel ?: "",
      dispensary = attributes.extractDispensary(),
      distanceMi = attributes.distanceMi?.let { Miles(value = it.toDouble()) },
      fulfillmentMethods = attributes.extractFulfillmentMethods(),
      imageUrl = attributes.imageUrl ?: "",
      isDispensaryInStore = attributes.isDispensaryInStore ?: false,
      isMelvetixPick = attributes.isMelvetixPick ?: false,
      menuItemId = attributes.menuItemId,
      name = attributes.name ?: "",
      offerLabel = attributes.offerLabel ?: "",
      originalPrice = attributes.originalPrice?.let { Dollars.fromDollars(dollars = it.toDouble()) },
      price = attributes.price?.let { Dollars.fromDollars(dollars = it.toDouble()) },
      productSlug = attributes.productSlug ?: "",
      productId = attributes.productId,
      reviewRating = attributes.reviewRating,
      reviewCount = attributes.reviewCount,
      strain = attributes.extractStrain(),
      tags = attributes.tags ?: emptyList(),
      unit = attributes.unit ?: "",
      variantId = attributes.variantId,
      thcLabel = attributes.thcLabel ?: "",
    )
  }
  // Reached when id, type or attributes is null.
  return null
}

fun ProductV3AttributesDTO.extractFulfillmentMethods(): List<ProductFulfillmentMethod> {
  // Unparseable entries are dropped, so one unknown value among two yields a one-item list; a null
  // list yields an empty one.
  return fulfillmentMethods?.mapNotNull { ProductFulfillmentMethod.parse(raw = it) } ?: emptyList()
}

fun ProductV3AttributesDTO.extractStrain(): UnifiedProductStrain? {
  // Without a strain id no strain is built, even if THC or CBD values exist; the type is null when
  // the category is absent or unparsed.
  val strainId = strainId ?: return null
  return UnifiedProductStrain(
    id = strainId,
    type = strainCategory?.let { StrainType.parse(value = it) },
    cbdContent = strainCbd,
    thcContent = strainThc,
  )
}

/**
 * A dispensary needs an id plus a non-blank name and slug; the logo falls back to an empty string
 * and the time zone may stay null.
 */
fun ProductV3AttributesDTO.extractDispensary(): UnifiedProductDispensary? {
  // A schedule is only resolved when both the time zone and the schedule are present
  fun getDispensarySchedule(): DaySchedule? {
    return dispensaryTimeZone?.let {
      // The schedule is resolved against the moment of mapping, so the same payload can yield
      // different schedules at different times.
      dispensarySchedule?.toDaySchedule(now = NativeDateTimeFactory.now(), tz = it)
    }
  }

  val dispensaryId = dispensaryId ?: return null
  // Each early return guards the next use, so the name and slug passed below are non-null and
  // non-blank.
  dispensaryName ?: return null
  if (dispensaryName.isBlank()) return null
  dispensarySlug ?: return null
  if (dispensarySlug.isBlank()) return null
  return UnifiedProductDispensary(
    id = dispensaryId,
    name = dispensaryName,
    slug = dispensarySlug,
    logoUrl = dispensaryLogoUrl ?: "",
    timeZone = dispensaryTimeZone,
    schedule = getDispensarySchedule(),
  )
}

/**
 * A brand needs an id, a non-blank name taken from the brand field and a non-blank slug; a name of
 * only spaces yields null.
 */
fun ProductV3AttributesDTO.extractBrand(): UnifiedProductBrand? {
  val brandId = brandId ?: return null
  val brandName = brand ?: return null
  if (brandName.isBlank()) return null
  val brandSlug = brandSlug ?: return null
  if (brandSlug.isBlank()) return null
  return UnifiedProductBrand(
    id = brandId,
    name = brandName,
    slug = brandSlug,
  )
}

/**
 * Null metadata stays null, a null data list becomes empty, and products that fail conversion are
 * filtered out.
 */
fun DataWithMetadataEnvelopeDTO<List<ProductV3DTO>, ProductsV3MetadataDTO>.toUnifiedProductResults(): UnifiedProductResults {
  return UnifiedProductResults(
    metadata = metadata?.toProductsV3Metadata(),
    data = data?.mapNotNull { it.toUnifiedProduct() } ?: emptyList(),
  )
}
