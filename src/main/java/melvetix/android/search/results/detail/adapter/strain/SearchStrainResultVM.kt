/*
 * Works out a strain result's display values up front so the view holder only has to assign them.
 * It also builds the analytics payload that is sent with a tap.
 */
package melvetix.android.search.results.detail.adapter.strain

import melvetix.android.core.model.search.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.strain.Strain

class SearchStrainResultVM(val searchResult: Strain) : MappingModel<SearchStrainResultVM>, AnalyticalVM {

    override val analyticsPayload = AnalyticsPayloadV2("search_item_tap", searchResult.toData().toMutableMap())

    val imageUrl = searchResult.nugImageUrl
    val nameText = searchResult.name
    val descriptionText = searchResult.description
    val ratingValue = searchResult.rating.toFloat()
    /**
     * Uses the default locale, rounding to one decimal place: a rating of 4.56 becomes "4.6", or
     * "4,6" in locales that use a comma as the decimal mark.
     */
    val ratingValueText = "%.1f".format(ratingValue)
    /**
     * Puts the review count in parentheses, so 120 shows as "(120)".
     */
    val ratingCountText = "(${searchResult.reviewCount})"
}
