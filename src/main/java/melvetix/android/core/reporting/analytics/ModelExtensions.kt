/*
 * Builds analytics data for a finder banner ad, adding the campaign id only when it is positive.
 */
package melvetix.android.core.reporting.analytics

import melvetix.android.core.model.finder.FinderBannerAd

fun FinderBannerAd.toData(): Map<String, Any> {
    val data = mutableMapOf<String, Any>()
    data["dispensary_slug"] = dispensary.slug
    data["dispensary_id"] = dispensary.id
    if (id > 0) {
        data["kpi_merchandising_campaign_id"] = id
    }
    return data
}
