/*
 * Exposes the view model's quality-rating setter as a plain (Int) -> Unit callback.
 */
package melvetix.android.dispensary.review

internal class SetQualityRatingAction(private val viewModel: WriteDispensaryReviewViewModel) :
    (Int) -> Unit {
  override fun invoke(rating: Int) = viewModel.setQualityRating(rating)
}
