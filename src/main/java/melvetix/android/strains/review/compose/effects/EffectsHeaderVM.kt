package melvetix.android.strains.review.compose.effects

import melvetix.android.strains.R
import melvetix.android.strains.review.compose.common.ExpandableSectionHeaderVM

/**
 * Data class, so headers differing only in isExpanded compare unequal.
 */
data class EffectsHeaderVM(
    override val isExpanded: Boolean
) : ExpandableSectionHeaderVM {
    override val collapsedTitleResId: Int = R.string.compose_strain_review_effects_label

    // The title does not change when the section is expanded.
    override val expandedTitleResId: Int = collapsedTitleResId
}
