/*
 * Builds the promotion from deal and then replaces its dispensary with one built from store. The
 * result is that the store's fields override the deal's own store fields.
 */
package melvetix.android.core.network.model.deal

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

fun LegacyDispensaryPromotionDetailsDTO.toDispensaryPromotion(): DispensaryPromotion {
  // A missing deal falls back to DispensaryPromotion.NONE.
  val dispensaryPromotion = deal?.toDispensaryPromotion() ?: DispensaryPromotion.NONE
  val dispensary = store?.toDispensary() ?: Dispensary.NONE
  // When store is null, Dispensary.NONE replaces whatever dispensary the deal produced.
  return dispensaryPromotion.copy(dispensary = dispensary)
}
