/*
 * Describes the medical effects section header, which can be expanded or collapsed, and carries
 * the strain and a fixed analytics tag.
 */
package melvetix.android.strains.review.compose.effects

import melvetix.android.core.reporting.analytics.v2.AnalyticalVM
import melvetix.android.core.reporting.analytics.v2.AnalyticsPayloadV2
import melvetix.android.strains.R
import melvetix.android.strains.review.compose.common.ExpandableSectionHeaderVM
import melvetix.mobile.models.strain.Strain

data class MedicalEffectsHeaderVM(
    val strain: Strain,
    override val isExpanded: Boolean
) : ExpandableSectionHeaderVM, AnalyticalVM {
    override val collapsedTitleResId: Int = R.string.compose_strain_review_label_show_medical_effects
    /**
     * Unlike the effects header, the expanded title here is a separate resource from the collapsed
     * one.
     */
    override val expandedTitleResId: Int = R.string.compose_strain_review_label_hide_medical_effects

    override val analyticsPayload: AnalyticsPayloadV2 = AnalyticsPayloadV2("medical_effect")
}
