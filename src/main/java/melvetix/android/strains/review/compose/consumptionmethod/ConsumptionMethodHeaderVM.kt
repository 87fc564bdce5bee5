/*
 * Supplies the fixed string resource used as the title of the consumption method section header.
 */
package melvetix.android.strains.review.compose.consumptionmethod

import melvetix.android.strains.R
import melvetix.android.strains.review.compose.common.SectionHeaderVM

object ConsumptionMethodHeaderVM : SectionHeaderVM {
    override val titleResId: Int = R.string.compose_strain_review_method_label
}
