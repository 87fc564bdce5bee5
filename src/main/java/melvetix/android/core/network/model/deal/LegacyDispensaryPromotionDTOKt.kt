/*
 * Maps the all-nullable promotion DTO onto the DispensaryPromotion domain model. Missing strings
 * become "", missing dates go through orNow, and the store fields are gathered into a nested
 * Dispensary.
 */
package melvetix.android.core.network.model.deal

import melvetix.android.core.ext.orNow
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.Tier

fun LegacyDispensaryPromotionDTO.toDispensaryPromotion(): DispensaryPromotion {
  return DispensaryPromotion(
    id = this@toDispensaryPromotion.dealId ?: "",
    details = this@toDispensaryPromotion.details ?: "",
    finePrint = this@toDispensaryPromotion.finePrint ?: "",
    endDate = this@toDispensaryPromotion.endDate.orNow(),
    title = this@toDispensaryPromotion.title ?: "",
    startDate = this@toDispensaryPromotion.startDate.orNow(),
    imageUrl = this@toDispensaryPromotion.imageUrl ?: "",
    dispensary = Dispensary(
      id = (this@toDispensaryPromotion.storeId?.toIntOrNull() ?: 0).toLong(),
      name = this@toDispensaryPromotion.storeName ?: "",
      logoImage = this@toDispensaryPromotion.storeLogoUrl ?: "",
      featureTier = Tier.from(this@toDispensaryPromotion.storeTeir ?: 0),
      slug = this@toDispensaryPromotion.storeSlug ?: ""
    )
  )
}
