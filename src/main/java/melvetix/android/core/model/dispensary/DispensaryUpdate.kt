package melvetix.android.core.model.dispensary

import melvetix.mobile.models.dispensary.DispensaryUpdate

/**
 * For analytics only; returns a data map holding the name of this update's dispensary.
 */
fun DispensaryUpdate.toAnalyticsData(): Map<String, Any?> {
    // Read-only map that always holds exactly one key.
    return mapOf("dispensary_name" to dispensary.name)
}
