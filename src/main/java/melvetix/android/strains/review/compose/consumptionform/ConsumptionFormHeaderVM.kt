/*
 * Supplies the fixed string resource used as the title of the consumption form section header.
 */
package melvetix.android.strains.review.compose.consumptionform

import melvetix.android.strains.R
import melvetix.android.strains.review.compose.common.SectionHeaderVM

object ConsumptionFormHeaderVM : SectionHeaderVM {
    override val titleResId: Int = R.string.compose_strain_review_form_label
}
