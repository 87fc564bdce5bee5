/*
 * Maps a LegacyDealDTO into the app's DispensaryPromotion, turning each missing string into an
 * empty one and building the nested Dispensary from the flat store fields.
 */
package melvetix.android.core.network.model.dispensary

import melvetix.android.core.ext.orNow
import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion
import melvetix.mobile.models.dispensary.Tier

fun LegacyDealDTO.toDispensaryPromotion(): DispensaryPromotion =
  DispensaryPromotion(
    id = dealId.orEmpty(),
    details = details.orEmpty(),
    finePrint = finePrint.orEmpty(),
    endDate = endDate.orNow(),
    title = title.orEmpty(),
    startDate = startDate.orNow(),
    imageUrl = imageUrl.orEmpty(),
    dispensary =
        Dispensary(
            id = (storeId?.toIntOrNull() ?: 0).toLong(),
            slug = storeSlug.orEmpty(),
            name = storeName.orEmpty(),
            logoImage = storeLogoUrl.orEmpty(),
            featureTier = Tier.from(storeTeir ?: 0),
        ),
  )
