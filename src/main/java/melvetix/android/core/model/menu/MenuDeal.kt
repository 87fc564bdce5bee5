/*
 * Adds helpers to MenuDeal that classify it by applicable menu type and build a key-value map of
 * its identity for analytics.
 */
package melvetix.android.core.model.menu

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.menu.MenuDeal
import melvetix.mobile.models.menu.MenuType

/**
 * It is true only when MEDICAL is listed and RECREATIONAL is not.
 */
fun MenuDeal.isMedicalOnly(): Boolean = isMedical() && !isRecreational()

fun MenuDeal.isMedical(): Boolean = applicableMenuTypes.contains(MenuType.MEDICAL)

fun MenuDeal.isRecreational(): Boolean =
    applicableMenuTypes.contains(MenuType.RECREATIONAL)

fun MenuDeal.toAnalyticsData(): Map<String, Any?> {
  return mutableMapOf<String, Any?>().also {
    it["deal_id"] = id
    it["deal_title"] = title
    // A null kind is sent as an empty string.
    it["deal_kind"] = kind?.value.orEmpty()

    // Dispensary keys are added only for a real dispensary, so the map has three or five entries.
    if (dispensary != Dispensary.NONE) {
      it["dispensary_id"] = dispensary.id
      it["dispensary_slug"] = dispensary.slug
    }
  }
}
