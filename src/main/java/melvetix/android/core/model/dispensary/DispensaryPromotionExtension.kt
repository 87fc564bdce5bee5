package melvetix.android.core.model.dispensary

import melvetix.mobile.models.dispensary.Dispensary
import melvetix.mobile.models.dispensary.DispensaryPromotion

/**
 * For analytics use only. Returns the deal id and, when a dispensary is set, the dispensary's id and slug.
 */
fun DispensaryPromotion.toAnalyticsData(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("deal_id", id)
    // Dispensary.NONE means no dispensary, so its id and slug are not sent.
    if (dispensary != Dispensary.NONE) {
        put("dispensary_id", dispensary.id)
        put("dispensary_slug", dispensary.slug)
    }
}
