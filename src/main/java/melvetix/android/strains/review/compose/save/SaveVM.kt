/*
 * Wraps a StrainReview for the save row and exposes its private flag for the checkbox, along with
 * the "save" analytics payload.
 */
package melvetix.android.strains.review.compose.save

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.core.ui.rv.MappingModel
import melvetix.mobile.models.strain.StrainReview

data class SaveVM(val review: StrainReview) : MappingModel<SaveVM>, AnalyticalVM {
    /**
     * The flag is read once, when the model is built.
     */
    val isPrivate: Boolean = review.isPrivate

    override fun areItemsTheSame(other: SaveVM): Boolean = super<MappingModel>.areItemsTheSame(other)

    override fun areContentsTheSame(other: SaveVM): Boolean = super<MappingModel>.areContentsTheSame(other)

    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("save")
}
