/*
 * Builds a strain's reviews section: a title holding the total review count, view models for at
 * most three highlighted reviews, and a flag for showing the empty view.
 */
package melvetix.android.strains.detail

import melvetix.android.core.ResourceProvider
import melvetix.android.strains.R
import melvetix.android.ui.strain.review.StrainReviewViewModel
import melvetix.android.ui.strain.review.StrainReviewViewModelFactory
import melvetix.mobile.models.strain.Strain

class StrainReviewsSectionViewModel(
    strain: Strain,
    private val strainReviewViewModelFactory: StrainReviewViewModelFactory,
    private val resourceProvider: ResourceProvider
) {
    val title: String = resourceProvider.getString(R.string.strain_review_section_label, strain.reviewCount)
    val highlightedReviews: List<StrainReviewViewModel> = strain.highlightedReviews
        .take(3)
        .map { review ->
            strainReviewViewModelFactory.newInstance(review, false)
        }
    /**
     * Reads the full list, so it is true exactly when highlightedReviews is empty.
     */
    val showEmptyView = strain.highlightedReviews.isEmpty()
}
