/*
 * Exposes the view model's submit call as a plain no-argument callback.
 */
package melvetix.android.dispensary.review

internal class SubmitAction(private val viewModel: WriteDispensaryReviewViewModel) : () -> Unit {
  override fun invoke() = viewModel.submit()
}
