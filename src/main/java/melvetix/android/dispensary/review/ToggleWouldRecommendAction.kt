/*
 * Exposes the view model's would-recommend toggle as a plain no-argument callback.
 */
package melvetix.android.dispensary.review

internal class ToggleWouldRecommendAction(private val viewModel: WriteDispensaryReviewViewModel) :
    () -> Unit {
  override fun invoke() = viewModel.toggleWouldRecommend()
}
