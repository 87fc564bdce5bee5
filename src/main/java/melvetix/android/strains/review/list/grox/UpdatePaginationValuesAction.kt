/*
 * Action that overwrites the stored page number with the given value, leaving reviews and all
 * other fields untouched.
 */
package melvetix.android.strains.review.list.grox

import melvetix.android.state.Action

class UpdatePaginationValuesAction(
    private val page: Int
) : Action<StrainReviewListState> {

    override fun invoke(old: StrainReviewListState): StrainReviewListState {
        return old.copy(page = page)
    }
}
