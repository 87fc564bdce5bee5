/*
 * Holds either a menu deal or a dispensary promotion, so both kinds of saved deal share one type.
 */
package melvetix.android.account.saveddeals

import melvetix.mobile.models.dispensary.DispensaryPromotion

sealed interface SavedDeal {
  data class MenuDeal(
    val deal: melvetix.mobile.models.menu.MenuDeal
  ) : SavedDeal

  data class Promotion(
    val deal: DispensaryPromotion
  ) : SavedDeal
}
