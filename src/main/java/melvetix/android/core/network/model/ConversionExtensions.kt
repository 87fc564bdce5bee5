/*
 * Maps a legacy deal DTO to a DispensaryPromotion with a nested Dispensary. Missing text fields
 * become empty strings, and missing dates are filled by orNow.
 */
package melvetix.android.core.network.model

import melvetix.android.core.ext.orNow
import melvetix.android.core.network.model.dispensary.LegacyDealDTO
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.Tier

fun LegacyDealDTO.toPromotion(): DispensaryPromotion {
  // storeId is parsed as an Int before widening, so a non-numeric or too-large id such as
  // "3000000000" becomes 0L. A missing tier is passed to Tier.from as 0.
  return DispensaryPromotion(
    id = dealId.orEmpty(),
    details = details.orEmpty(),
    finePrint = finePrint.orEmpty(),
    endDate = endDate.orNow(),
    title = title.orEmpty(),
    startDate = startDate.orNow(),
    imageUrl = imageUrl.orEmpty(),
    dispensary = Dispensary(
      id = storeId?.toIntOrNull()?.toLong() ?: 0L,
      slug = storeSlug.orEmpty(),
      name = storeName.orEmpty(),
      logoImage = storeLogoUrl.orEmpty(),
      featureTier = Tier.from(storeTeir ?: 0)
    )
  )
}
