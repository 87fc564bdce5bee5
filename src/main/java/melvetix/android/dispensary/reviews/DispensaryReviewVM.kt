/*
 * Wraps one dispensary review for the list adapter and pairs it with its expanded flag. The
 * display model and the analytics payload are derived once, when the model is constructed.
 */
package melvetix.android.dispensary.reviews

import melvetix.android.core.ResourceProvider
import melvetix.android.core.model.toData
import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.displaymodels.DispensaryReviewDisplayModel
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.review.DispensaryReview

/**
 * @param review the dispensary review model.
 */
data class DispensaryReviewVM(
        val review: DispensaryReview,
        val isExpanded: Boolean,
        val resProvider: ResourceProvider
) :
        MappingModel<DispensaryReviewVM>, AnalyticalVM {

    val displayModel = DispensaryReviewDisplayModel(review, resProvider)

    /**
     * Null entries are dropped before the !! unwrap, so that unwrap cannot throw and the map's
     * value type becomes non-nullable.
     */
    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("review", review.toData().filterValues { it != null }.mapValues { it.value!! }.toMutableMap(), "reviews")

    override fun areItemsTheSame(otherItem: DispensaryReviewVM): Boolean {
        return otherItem.review.id == review.id
    }

    /**
     * Expansion counts as content, so toggling it alone marks the row as changed. resProvider and
     * the derived fields are not compared.
     */
    override fun areContentsTheSame(otherItem: DispensaryReviewVM): Boolean {
        return otherItem.review == review && otherItem.isExpanded == isExpanded
    }
}
