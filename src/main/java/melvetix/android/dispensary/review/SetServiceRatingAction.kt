/*
 * Exposes the view model's service-rating setter as a plain (Int) -> Unit callback.
 */
package melvetix.android.dispensary.review

internal class SetServiceRatingAction(private val viewModel: WriteDispensaryReviewViewModel) :
    (Int) -> Unit {
  override fun invoke(rating: Int) = viewModel.setServiceRating(rating)
}
