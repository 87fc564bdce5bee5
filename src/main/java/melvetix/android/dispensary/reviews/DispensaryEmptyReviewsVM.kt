/*
 * Immutable model holding the description text for the empty-reviews row.
 */
package melvetix.android.dispensary.reviews

import melvetix.android.core.ui.rv.MappingModel

data class DispensaryEmptyReviewsVM(val description: String) : MappingModel<DispensaryEmptyReviewsVM>
