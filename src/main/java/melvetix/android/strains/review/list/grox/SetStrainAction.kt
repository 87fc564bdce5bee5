/*
 * Action that replaces the strain held in review list state, leaving every other field unchanged.
 */
package melvetix.android.strains.review.list.grox

import melvetix.android.state.Action
import melvetix.mobile.models.strain.Strain

class SetStrainAction(val strain: Strain) : Action<StrainReviewListState> {
    override fun invoke(old: StrainReviewListState): StrainReviewListState {
        return old.copy(strain = strain)
    }
}
