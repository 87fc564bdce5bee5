/*
 * Turns a legacy deal-details payload into a DispensaryPromotion built from the nested deal, with
 * the store attached as its dispensary.
 */
package melvetix.mobile.networking.models.deals

import kotlinx.serialization.Serializable

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

@Serializable
data class LegacyDispensaryPromotionDetailsDTO(
    val deal: LegacyDispensaryPromotionDTO? = null,
    val store: LegacyPromotionDispensaryDTO? = null,
)

fun LegacyDispensaryPromotionDetailsDTO.toDispensaryPromotion(): DispensaryPromotion {
    return when {
        // A null deal throws IllegalStateException, because the promotion is built from it.
        this.deal == null -> error("Unable to parse LegacyDispensaryPromotionDetailsDTO, deal is null!")

        else -> {
            // A missing store falls back to Dispensary.NONE instead of failing.
            deal
                .toDispensaryPromotion()
                .copy(dispensary = this.store?.toDispensary() ?: Dispensary.NONE)
        }
    }
}
