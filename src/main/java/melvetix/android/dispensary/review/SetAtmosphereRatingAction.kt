/*
 * Exposes the view model's atmosphere-rating setter as a plain (Int) -> Unit callback.
 */
package melvetix.android.dispensary.review

internal class SetAtmosphereRatingAction(private val viewModel: WriteDispensaryReviewViewModel) :
    (Int) -> Unit {
  override fun invoke(rating: Int) = viewModel.setAtmosphereRating(rating)
}
